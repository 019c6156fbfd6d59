/*
 * Shows one bound bank card passed in as the bankInfo extra and lets the user delete it. The
 * delete button sends the card number and bind id to PBank. When PBank reports success through
 * resultA, the screen returns RESULT_OK, which Ac_Bank answers by reloading its card.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BankInfo;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PBank;

public class Ac_BankDetail extends Ac_Base implements View.OnClickListener,VOInterface<String> {
    private LinearLayout ll_back;
    private TextView name,phone,bankCode,bankName;
    PBank pBank=new PBank(this,this);
    private BankInfo bankInfo;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__bank_detail);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        TextView tv_title=(TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("银行卡详情");
        name=(TextView)findViewById(R.id.name);
        phone=(TextView) findViewById(R.id.phone);
        bankCode=(TextView)findViewById(R.id.bankCode);
        bankName=(TextView)findViewById(R.id.bankName);

        Intent intent=getIntent();
        bankInfo= (BankInfo)intent.getSerializableExtra("bankInfo");
        // Without the extra nothing is filled in and the delete button does nothing; the name and
        // phone rows are filled only when a user is cached.
        if(bankInfo!=null){
            User user = UserPref.getUser();
            if (user!=null){
                // Copies the card holder's real name onto the cached user object; resultA writes
                // the cached user back after a delete.
                user.setRealName(bankInfo.getRealName());
                name.setText(bankInfo.getRealName());
                phone.setText(user.getMobilePhone());
            }
            bankCode.setText(bankInfo.getBankCard());
            bankName.setText(bankInfo.getBankName());
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.delete:
                if(bankInfo!=null){
                    pBank.deleteBank(bankInfo.getBankCard(),bankInfo.getIsBindId());
                }
                break;

        }

    }

    @Override
    public void resultA(String s) {
        // Saves whatever user UserPref returns, then signals RESULT_OK so the list screen
        // refetches before this one closes.
        User user = UserPref.getUser();
        if (user!=null){
            UserPref.setUser(user);
        }
        setResult(RESULT_OK);
        finish();

    }
}
