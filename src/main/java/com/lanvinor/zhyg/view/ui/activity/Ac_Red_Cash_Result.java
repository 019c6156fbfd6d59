/*
 * Shows a fixed withdrawal result screen. Back and OK both close it, because onClick finishes
 * whichever registered view was clicked.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

/**
 * 红积分转现金成功
 */
public class Ac_Red_Cash_Result extends Ac_Base implements View.OnClickListener {
    private LinearLayout ll_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_red_cash_result);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("提现结果");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no id check, so every view registered in initListener closes the screen.
        finish();
    }
}
