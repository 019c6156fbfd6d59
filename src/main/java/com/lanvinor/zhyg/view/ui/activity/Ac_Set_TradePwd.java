/*
 * Collects a trade password twice and, when both entries match, completes registration. The other
 * account fields come from a RegisterBean handed over in the launching intent, and the presenter
 * reports success back through resultA. On success the screen stores the mobile number in
 * preferences and closes with RESULT_OK.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.RegisterBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PRegister;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.utils.T;

public class Ac_Set_TradePwd extends Ac_Base implements VOInterface<BaseBean> {
    private Button submit;
    private LinearLayout ll_back;
    private EditText et_pwd;
    private EditText et_rpwd;
    /**
     * Set in initData from the intent extra "registerBean". register reads every field except the
     * trade password from it, so the screen needs that extra before submit is pressed.
     */
    private RegisterBean registerBean;
    private PRegister pRegister=new PRegister(this);

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_tradepwd);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("设置交易密码");
        submit = (Button) findViewById(R.id.submit);
        et_pwd = (EditText) findViewById(R.id.pwd);
        et_rpwd = (EditText) findViewById(R.id.rpwd);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        registerBean = (RegisterBean) intent.getSerializableExtra("registerBean");
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = et_pwd.getText().toString();
                String rpwd = et_rpwd.getText().toString();
                Log.d("lxs","pwd: *** rpwd: ***");
                // This is an exact string comparison, so two empty fields also count as a match
                // and go on to register.
                if (pwd.equals(rpwd)) {
                    register();
                } else {
                    T.showShort(Ac_Set_TradePwd.this, "两次密码不一致");
                }
            }
        });
    }

    public void register(){
        // The confirmation field's text is passed as the fourth argument, and the other five
        // values are read from registerBean.
        pRegister.register(registerBean.getMemberName(),registerBean.getMobilePhone(),registerBean.getPassword(),
                et_rpwd.getText().toString(),registerBean.getAddress(),registerBean.getReferencePhone());
    }

    @Override
    public void resultA(BaseBean bean) {
        // The returned bean is not inspected, so reaching this callback alone marks success. The
        // mobile number is kept under "phoneName" in the "registerInfo" preferences file for later
        // screens to read.
        setResult(RESULT_OK);
        SharedPrefsUtils sharedPrefsUtils=new SharedPrefsUtils(this,"registerInfo");
        sharedPrefsUtils.setPrefString("phoneName",registerBean.getMobilePhone());
        finish();

    }


}
