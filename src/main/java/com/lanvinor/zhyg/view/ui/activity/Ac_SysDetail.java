/*
 * Shows a SysProBean passed in the launching intent as a page with a title and text, plus a
 * visible back button that closes it.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.SysProBean;

public class Ac_SysDetail extends Ac_Base {
    private LinearLayout ll_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__sys_detail);

        ll_back = ((LinearLayout) findViewById(R.id.ll_back));
        TextView tv_title = ((TextView) findViewById(R.id.tv_title));

        ll_back.setVisibility(View.VISIBLE);
        TextView text = (TextView) findViewById(R.id.text);
        // Without a SysProBean extra the title and text keep the values from the layout.
        SysProBean sysProBean = (SysProBean) getIntent().getSerializableExtra("SysProBean");
        if(sysProBean!=null){
            tv_title.setText(sysProBean.getTitle());
            text.setText(sysProBean.getContent());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
