/*
 * Resets the trade password for the logged-in user, whose phone is read from UserPref and shown
 * masked. The send button asks PRegister for a code to that phone, and the sendCode callback
 * starts a 60-second countdown. Submit checks that the two entries match, then sends the phone,
 * the new password and the typed code. The success callback closes the screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ISendCode;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PRegister;
import com.lanvinor.zhyg.utils.T;

public class Ac_ResetTradPwd extends Ac_Base implements View.OnClickListener,VOInterface<BaseBean>,ISendCode{

    private EditText tradPwd;
    private EditText sureTradPwd;
    private Button submit;
    private EditText code;
    private TextView phone;
    private LinearLayout ll_back;
    /**
     * Set only when UserPref has a user. It is the number used for both the code request and the
     * reset.
     */
    String mobilePhone;
    private PRegister pRegister=new PRegister(this,this);
    private LinearLayout send_code;
    private TextView tv_code;

    /**
     * Same 60 s countdown as registration. It starts from the sendCode callback and is cancelled
     * in onDestroy.
     */
    CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            send_code.setEnabled(false);
            // The extra 10 ms keeps an early tick on the whole second, for example 58995 ms shows
            // "59s".
            tv_code.setText((millisUntilFinished+10)/1000+"s");
        }

        @Override
        public void onFinish() {
            send_code.setEnabled(true);
            tv_code.setText("发送验证码");
        }
    };
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__reset_trad_pwd);
        ll_back= (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title= (TextView) findViewById(R.id.tv_title);
        tv_title.setText("重置交易密码");
        phone= (TextView) findViewById(R.id.phone);
        send_code= (LinearLayout) findViewById(R.id.send_code);
        tv_code= (TextView) findViewById(R.id.tv_code);
        tradPwd= (EditText) findViewById(R.id.tradPwd);
        sureTradPwd= (EditText) findViewById(R.id.sureTradPwd);
        code= (EditText) findViewById(R.id.code);
        submit= (Button) findViewById(R.id.submit);
        User user= UserPref.getUser();
        if (user!=null){
            mobilePhone  = user.getMobilePhone();
            // Masks the middle four digits of the first 11-digit run, for example 13812345678
            // becomes 138****5678. Text without such a run is shown unchanged.
            String minPhone = mobilePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phone.setText(minPhone);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        send_code.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                resetPwd();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.send_code:
                // Requests a code for the stored phone, not typed input. The countdown waits for
                // the presenter's callback.
                pRegister.sendCode(mobilePhone,"");
                break;
        }
    }
    public void resetPwd(){
        String pwd=tradPwd.getText().toString();
        String rpwd=sureTradPwd.getText().toString();
        // Exact, case-sensitive match of the two entries. The code field is read only when they
        // match.
        if (pwd.equals(rpwd)){
            pRegister.resetPwd(mobilePhone,rpwd,code.getText().toString());
        }else {
            T.showShort(this,"两次密码不一致");
        }
    }

    private void start(){
        countDownTimer.start();
    }

    @Override
    public void resultA(BaseBean baseBean) {
        // Closes without setting a result, so the caller sees the default cancelled code.
        finish();
    }

    @Override
    public void sendCode(BaseBean baseBean) {
        start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no tick updates the views after teardown.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
