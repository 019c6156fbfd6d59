/*
 * Shows a fixed page for the offline partner application with a visible back row; the only click
 * handled is the back row, which closes the screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class Ac_ApplayPartnerOffline extends Ac_Base implements View.OnClickListener{
    private LinearLayout ll_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__applay_partner_offline);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        TextView tv_title=(TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("申请合伙人");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Relies on initView having assigned ll_back before this runs.
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;

        }


    }
}
