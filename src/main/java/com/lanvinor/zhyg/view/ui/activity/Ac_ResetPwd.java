/*
 * Runs the last step of a password reset. It takes the phone and verification code passed in the
 * launching intent, checks that the two typed passwords match, and asks PLogin to reset. The
 * success callback returns RESULT_OK to the caller and closes the screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PLogin;
import com.lanvinor.zhyg.utils.T;

public class Ac_ResetPwd extends Ac_Base implements VOInterface<BaseBean> {
    private LinearLayout ll_back;
    private EditText et_rpwd;
    private EditText et_pwd;
    private String phone;
    private String code;
    /**
     * The activity is passed as the presenter's callback, so a successful reset arrives in
     * resultA.
     */
    PLogin pLogin=new PLogin(this);
    private Button complete;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__reset_pwd);
        ll_back= (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title= (TextView) findViewById(R.id.tv_title);
        tv_title.setText("重置密码");
        complete= (Button) findViewById(R.id.complete);
        et_pwd= (EditText) findViewById(R.id.pwd);
        et_rpwd= (EditText) findViewById(R.id.rpwd);
    }

    @Override
    public void initData() {
        // Both values come from the caller's extras; getStringExtra yields null for a missing key.
        phone=getIntent().getStringExtra("phone");
        code=getIntent().getStringExtra("code");
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });
    }

    public void resetPwd(){
        String pwd=et_pwd.getText().toString();
        String rpwd=et_rpwd.getText().toString();
        // An exact, case-sensitive comparison with no trimming. Two empty fields also count as a
        // match here.
        if (pwd.equals(rpwd)){
            pLogin.resetPwd(phone,rpwd,code);
        }else {
            T.showShort(this,"两次面密码不一致");
        }
    }


    @Override
    public void resultA(BaseBean baseBean) {
        // RESULT_OK tells the launching screen the reset succeeded, so it can close in turn.
        setResult(RESULT_OK);
        finish();
    }
}
