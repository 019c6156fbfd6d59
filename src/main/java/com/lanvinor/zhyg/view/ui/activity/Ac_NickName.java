/*
 * Edits a nickname. The field is prefilled from the nickName extra, and on save the trimmed text
 * is checked and then returned to the caller through setResult with RESULT_OK under the key name.
 * Back finishes without a result, and the clear icon empties the field.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;

public class Ac_NickName extends Ac_Base implements View.OnClickListener{
    LinearLayout ll_back;
    ImageView clear;
    EditText name;
    TextView birthy;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__nick_name);
        ll_back =(LinearLayout) findViewById(R.id.ll_back);
        clear = (ImageView) findViewById(R.id.clear);
        name = (EditText) findViewById(R.id.name);
        Utils.setEditTextInhibitInputSpeChat(name);
        birthy = (TextView) findViewById(R.id.birthy);
        String nickName = getIntent().getStringExtra("nickName");
        // A missing extra leaves the field empty rather than showing null.
        if(nickName!=null)
            name.setText(nickName);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        clear.setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.save:
                String trim = name.getText().toString().trim();
                if(StringUtils.isBlank(trim)){
                    T.showShort(this,"请填写昵称");
                    break;
                }
                int namelength = trim.length();
                // Length is counted in chars after trimming, so a single letter is rejected and
                // two Chinese characters pass. The break keeps the screen open so the user can
                // correct the entry.
                if( namelength < 2 || namelength > 15){
                    T.showShort(this,"用户名 2-15位汉字、数字或字母");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("name",trim);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.clear:
                name.setText("");
                break;
        }
    }
}
