/*
 * Shows the result screen after a car-viewing booking. The list link opens Ac_SubscribeList and
 * closes this screen. The back and OK buttons only close it.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

/**
 * 预约看车成功
 */
public class Ac_My_Order_Result extends Ac_Base implements View.OnClickListener {
    private LinearLayout ll_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_my_order_result);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("预约结果");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.subscribe_list).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe_list:
                startActivity(new Intent(this, Ac_SubscribeList.class));
                // Finishing here means pressing back from the booking list skips this result
                // screen.
                finish();
                break;
            case R.id.ll_back:
            case R.id.tv_ok:
                finish();
                break;
        }
    }
}
