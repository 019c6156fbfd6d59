/*
 * Verification screen for a forgotten password. The user requests an SMS code for a phone number,
 * then submits the number and code for checking through PRegister. The sendCode callback starts a
 * 60-second countdown that disables the send button. resultA opens Ac_ResetPwd with the number and
 * code, and when that screen returns RESULT_OK this one does the same and closes. Unless the
 * caller passes from = 1, the stored user's number is shown masked, and both buttons swap a masked
 * value for the stored number before sending.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.lanvinor.zhyg.model.view.ISendCode;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PRegister;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

/**
 * 忘记密码界面
 */
public class Ac_ForgrtPwd extends Ac_Base implements ISendCode, VOInterface<BaseBean> {
    private PRegister pRegister = new PRegister(this, this);
    private LinearLayout ll_back;
    private Button next;
    private EditText phone,code;
    private LinearLayout send_code;
    private TextView tv_code;
    String mobilePhone;
    int from;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__forgrt_pwd);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        String text = getIntent().getStringExtra("text");
        // A non-blank "text" extra replaces the default title.
        if (StringUtils.isNotBlank(text)){
            tv_title.setText(text);
        }else {
            tv_title.setText("忘记密码");
        }
        send_code = (LinearLayout) findViewById(R.id.send_code);
        next = (Button) findViewById(R.id.next);
        phone = (EditText) findViewById(R.id.phone);
        code = (EditText) findViewById(R.id.code);
        tv_code = (TextView) findViewById(R.id.tv_code);
        from = getIntent().getIntExtra("from",0);
        User user = UserPref.getUser();
        if (user!=null){
            mobilePhone = user.getMobilePhone();
        }
        // from = 1 clears the number so it is read from the field. Any other value pre-fills the
        // field with the stored number in masked form.
        if (1== from){
            mobilePhone = "";
        }else {
            if (user!=null){
                // Masks the middle four of eleven digits, so 12345678901 becomes 123****8901. Text
                // without such a run of digits is left as is.
                mobilePhone = mobilePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
                phone.setText(mobilePhone);
            }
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
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank number is taken from the field. Otherwise a masked field means the
                // stored number, and any other field text is used as typed, so an edited field
                // replaces the pre-filled number.
                if (StringUtils.isBlank(mobilePhone)){
                    mobilePhone = phone.getText().toString();
                }else {
                    if (phone.getText().toString().contains("*")){
                        mobilePhone =  UserPref.getUser().getMobilePhone();
                    }else {
                        mobilePhone = phone.getText().toString();
                        if (mobilePhone.contains("*")){
                            mobilePhone =  UserPref.getUser().getMobilePhone();
                        }
                    }
                }
                pRegister.sendCode(mobilePhone,"");

            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(mobilePhone)){
                    mobilePhone = phone.getText().toString();
                }else {
                    // This checks mobilePhone itself. After initView it still holds the masked
                    // text unless send_code has already replaced it, and a masked value is swapped
                    // for the stored number.
                    if (mobilePhone.contains("*")){
                        mobilePhone =  UserPref.getUser().getMobilePhone();
                    }else {
                        mobilePhone = phone.getText().toString();
                        if (mobilePhone.contains("*")){
                            mobilePhone =  UserPref.getUser().getMobilePhone();
                        }
                    }
                }
                String codes = code.getText().toString();
                pRegister.checkSms(mobilePhone,codes);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ac_ResetPwd returning RESULT_OK closes this screen too and passes RESULT_OK up to its
        // own caller.
        if (resultCode==RESULT_OK&&requestCode== Code.FORGET_PWD){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Counts down 60 seconds, ticking once per second. The added 10 ms keeps a tick that arrives
     * just short of a whole second on that second: 59995 ms shows 60s rather than 59s.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            send_code.setEnabled(false);
            tv_code.setText((millisUntilFinished+10)/1000+"s");
        }

        @Override
        public void onFinish() {
            send_code.setEnabled(true);
            tv_code.setText("发送验证码");
        }
    };

    private void start(){
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void sendCode(BaseBean result) {
        // The countdown starts only when this callback runs, not when the button is pressed.
        start();
    }

    @Override
    public void resultA(BaseBean result) {
        String codes = code.getText().toString();
        // An empty code field stops here with a prompt, so Ac_ResetPwd is never opened without a
        // code.
        if (StringUtils.isNotBlank(codes)){
            Intent intent = new Intent(this, Ac_ResetPwd.class);
            intent.putExtra("phone",mobilePhone);
            intent.putExtra("code",codes);
            startActivityForResult(intent, Code.FORGET_PWD);
        }else {
            T.showShort(this,"请输入短信验证码");
        }
    }
}
