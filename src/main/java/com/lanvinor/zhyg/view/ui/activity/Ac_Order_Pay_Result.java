/*
 * Shows whether an order payment succeeded, using the BaseBean passed as an intent extra, and
 * closes itself when the close icon is tapped. All setup happens in onCreate after the base class
 * call, and the initView, initData and initListener hooks are left empty.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.utils.StringUtils;

public class Ac_Order_Pay_Result extends Ac_Base {

    BaseBean baseBean;
    private ImageView close;
    private TextView result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__order__pay__result);
        baseBean= (BaseBean) getIntent().getSerializableExtra("baseBean");
        result= (TextView) findViewById(R.id.result);
        if(baseBean.getCode()==1){
            result.setText("支付成功");
        }else{
            String msg=baseBean.getMsg();
            String data=baseBean.getData();
            // isBlank also catches whitespace-only values, so a msg of three spaces is dropped
            // rather than shown, unlike the null-only check in Ac_OrderCarPay_Result.
            if(StringUtils.isBlank(msg)) msg="";
            if(StringUtils.isBlank(data)) data="";
            result.setText("支付失败："+msg+"  "+data);
        }
        close= (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
