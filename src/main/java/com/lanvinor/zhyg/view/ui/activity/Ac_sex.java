/*
 * Lets the user pick a gender and returns it to the caller with RESULT_OK and an int "sex" extra;
 * leaving by the back bar finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

/**
 * 选择性别, 以 int "sex" 返回: 1 女士, 2 男士
 */
public class Ac_sex extends Ac_Base implements View.OnClickListener {
    private LinearLayout ll_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_sex);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("性别");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.man).setOnClickListener(this);
        findViewById(R.id.woman).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.man:
                // setResult must come before finish so the chosen value is delivered; man maps to
                // 2 and woman to 1.
                setResult(RESULT_OK, new Intent().putExtra("sex", 2));
                finish();
                break;
            case R.id.woman:
                setResult(RESULT_OK, new Intent().putExtra("sex", 1));
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
