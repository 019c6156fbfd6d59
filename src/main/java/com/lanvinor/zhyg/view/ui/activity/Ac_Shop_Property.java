/*
 * Lets the user pick a shop property and returns it to the caller in the "property1" extra with
 * RESULT_OK. Each of the two choice rows returns a fixed label and closes. Both back paths return
 * the value the caller passed in as "property", so leaving without choosing keeps the earlier
 * selection.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcShopPropertyBinding;

public class Ac_Shop_Property extends Ac_Base {
    private LinearLayout ll_back;
    private TextView textView;
    private ActivityAcShopPropertyBinding binding;
    private String property;
    /**
     * One result intent is reused by every exit path. Each path overwrites the same "property1"
     * key before setResult, so only the last value written is delivered.
     */
    private Intent intent;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_shop_property);
    }

    @Override
    public void initData() {
        intent = new Intent();
        // These views are looked up directly rather than through the binding, and they need the
        // layout set by initView to already be in place.
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        textView = (TextView) findViewById(R.id.tv_title);
        textView.setText("选择店铺属性");
        property = getIntent().getStringExtra("property");
    }

    @Override
    public void initListener() {
        binding.llQy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("property1", "企业");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.llGr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("property1", "个人");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the incoming value unchanged, which is null if the caller sent no
                // "property" extra.
                intent.putExtra("property1", property);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns the incoming "property" value, like the title-bar back. The event still goes to
        // super, so the screen closes.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            intent.putExtra("property1", property);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
