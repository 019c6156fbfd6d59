/*
 * Login screen that passes the typed phone and password to PLogin and treats any call to resultA
 * as a successful login. On success it clears the remembered registration phone, updates UserPref
 * flags, broadcasts "loginSuccess" (and "mine" when the user's mineInfo is 1), and closes the
 * screen. Forgot-password is started for a result, so a RESULT_OK reply closes this screen too.
 * onRestart fills the phone field from the "registerInfo" preferences.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PLogin;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.utils.StringUtils;

public class Ac_Login extends Ac_Base implements VOInterface<BaseBean> {

    /**
     * Built during field initialisation with this activity as its view callback, before initView
     * runs.
     */
    PLogin pLogin = new PLogin(this);
    private Button login;
    private TextView tv_register;
    private TextView tv_forgrt_pwd;

    private EditText phone;

    private EditText pwd;
    /**
     * Holds the last phone number read from "registerInfo"; it stays empty until onRestart finds
     * one.
     */
    String phoneName = "";
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__login);
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.INVISIBLE);
        tv_title.setText("登录");
        login = (Button) findViewById(R.id.login);
        tv_forgrt_pwd = (TextView) findViewById(R.id.tv_forgrt_pwd);
        tv_register = (TextView) findViewById(R.id.tv_register);

        phone = (EditText) findViewById(R.id.phone);
        pwd = (EditText) findViewById(R.id.pwd);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only when returning to this activity, for example back from registration; a blank
        // stored value leaves the field as it is.
        phoneName = new SharedPrefsUtils(this,"registerInfo").getPrefString("phoneName","");
        if(StringUtils.isNotBlank(phoneName)){
            phone.setText(phoneName);
        }
    }

    @Override
    public void initListener() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        /**
         * 忘记密码
         */
        tv_forgrt_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from=1 is passed to Ac_ForgrtPwd, and Code.LOGIN tags the request so
                // onActivityResult can recognise its reply.
                Intent intent = new Intent(Ac_Login.this, Ac_ForgrtPwd.class);
                intent.putExtra("from",1);
                startActivityForResult(intent, Code.LOGIN);
                // The fields are cleared as the other screen starts, so returning shows empty
                // inputs unless onRestart fills in the phone.
                phone.setText("");
                pwd.setText("");
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_Login.this, Ac_Regist.class));
                phone.setText("");
                pwd.setText("");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the login screen open.
        if (resultCode == RESULT_OK && requestCode == Code.LOGIN) {
            finish();
        }
    }

    public void login() {
        // No check is made here before the call; the raw text goes straight to PLogin.
        pLogin.login(phone.getText().toString(), pwd.getText().toString());
    }

    @Override
    public void resultA(BaseBean baseBean) {
        // Clears the stored registration phone so later restarts no longer fill it in.
        new SharedPrefsUtils(this,"registerInfo").setPrefString("phoneName","");
        sendBroadcast(new Intent("loginSuccess"));
        UserPref.setIsLogin(true);
        UserPref.setAdCode("1");
        // getLoginFrom must not return null. A value of "1" opens Ac_Main and is then reset to
        // "0", so the next login does not open it again.
        if(UserPref.getLoginFrom().equals("1")){
            startActivity(new Intent(this,Ac_Main.class));
            UserPref.setLoginFrom("0");
        }
        User user = UserPref.getUser();
        if(null != user && 1 == user.getMineInfo()){
            Intent i_mine = new Intent();
            i_mine.setAction("mine");
            sendBroadcast(i_mine);
        }
        finish();
    }
}
