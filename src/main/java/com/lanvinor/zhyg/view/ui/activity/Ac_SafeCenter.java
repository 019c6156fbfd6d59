/*
 * Shows the account security screen: a title bar with a back button, the signed-in user's phone
 * number with its middle digits masked, and rows that open the login-password and trade-password
 * screens. initView inflates the layout and fills the views, and initListener routes clicks to
 * onClick, so initView must run first or ll_back is still null.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.User;

public class Ac_SafeCenter extends Ac_Base implements View.OnClickListener {

    private LinearLayout ll_back;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.loginPwd).setOnClickListener(this);
        findViewById(R.id.tradPwd).setOnClickListener(this);
        findViewById(R.id.phone).setOnClickListener(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__safe_center);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("安全中心");
        TextView tv_phone= (TextView) findViewById(R.id.tv_phone);
        User user = UserPref.getUser();
        // With no stored user the phone text is left as the layout defines it.
        if (null!=user){
            String mobilePhone = user.getMobilePhone();
            // Keeps the first three and last four digits of an eleven-digit run and masks the four
            // between, e.g. 12345678901 becomes 123****8901; text with no such run is shown
            // unchanged.
            mobilePhone = mobilePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_phone.setText(mobilePhone);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.loginPwd:
                intent = new Intent(this, Ac_ForgrtPwd.class);
                intent.putExtra("from", 2);
                intent.putExtra("text", "修改登录密码");
                startActivity(intent);
                break;
            case R.id.tradPwd:
                intent = new Intent(this, Ac_ResetTradPwd.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
