/*
 * Lets the user choose between two partner-application paths and closes itself after a choice.
 * Each path opens its own screen with an order bean taken from the launching intent. Both beans
 * arrive as intent extras in initData. A click on either choice builds the bean that path needs
 * from the other bean's order id. A broadcast receiver registered in initData and removed in
 * onDestroy lets another screen close this one by sending the finishAc_Applay action.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;

public class Ac_ApplayPartner extends Ac_Base implements View.OnClickListener{
    private RelativeLayout yes,no;
    private LinearLayout ll_back;
    private ApplayPartnerBean orderInfo,orderInfoNO;
    /*
   返回
    */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__applay_partner);
        yes=(RelativeLayout)findViewById(R.id.yes);
        no=(RelativeLayout) findViewById(R.id.no);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        TextView tv_title=(TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("申请合伙人");
    }

    @Override
    public void initData() {
        // Either extra may be absent; the click handler copes with one missing, but passes null on
        // when both are.
        orderInfoNO = (ApplayPartnerBean) getIntent().getSerializableExtra("orderInfoNO");
        orderInfo = (ApplayPartnerBean) getIntent().getSerializableExtra("orderInfo");
        IntentFilter filter=new IntentFilter();
        filter.addAction("finishAc_Applay");
        registerReceiver(receiver,filter);
    }

    @Override
    public void initListener() {
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yes:
                Intent intent1=new Intent(this, Ac_ApplayPartnerYes.class);
                // If only orderInfoNO was supplied, a fresh bean carrying just its order id is
                // built, so the yes screen still gets an order id; with neither extra, null is
                // passed.
                if (orderInfo == null){
                    if (orderInfoNO != null){
                        orderInfo = new ApplayPartnerBean();
                        orderInfo.setOrderId(orderInfoNO.getOrderId());
                    }
                }
                intent1.putExtra("from",1);
                intent1.putExtra("orderInfo",orderInfo);
                startActivity(intent1);
                finish();
                break;
            case R.id.no:
                Intent intent=new Intent(this, Ac_ApplayPartnerNo.class);
                intent.putExtra("from",1);
                // Mirror of the yes branch: builds orderInfoNO from orderInfo's order id when only
                // orderInfo was supplied.
                if (orderInfoNO == null){
                    if (orderInfo != null){
                        orderInfoNO = new ApplayPartnerBean();
                        orderInfoNO.setOrderId(orderInfo.getOrderId());
                    }
                }
                intent.putExtra("orderInfoNO",orderInfoNO);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData, which must have run first, because Android
        // throws IllegalArgumentException when unregistering a receiver that was never registered.
        unregisterReceiver(receiver);
    }
 }
