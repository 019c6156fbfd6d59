/*
 * Shows a fixed explanation page with a set title and a back row that closes the screen; all setup
 * happens in onCreate, so the three init hooks stay empty.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class Ac_ApplayDetail extends Ac_Base{

    private LinearLayout ll_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, after super.onCreate, rather than in initView, so the views
        // looked up below exist only once this line has run.
        setContentView(R.layout.activity_ac__applay_detail_1);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        TextView tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setText("身份说明");
        ll_back.setVisibility(View.VISIBLE);
        ll_back.setOnClickListener(new View.OnClickListener() {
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
