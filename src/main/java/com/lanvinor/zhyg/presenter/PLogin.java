/*
 * Handles sign-in, password reset and sign-out. Inputs are checked on the client and sent under
 * request codes 10002, 10003 and 10032, and the replies are handled in handleResponse. A
 * successful login stores the returned user and member data in UserPref and sets the push alias. A
 * successful logout calls exit and then records the login source.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.utils.PhoneUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;

import java.util.HashMap;

public class PLogin extends PBase {

    /**
     * mVoInterface stays unset unless the activity implements VOInterface. The login and reset
     * success paths check it for null.
     */
    public PLogin(Activity activity) {
        mActivity = activity;

        if(mActivity instanceof VOInterface){
            mVoInterface = (VOInterface)mActivity;
        }
    }

    public void login(String mobilePhone, String password) {

        int pwdlength = password.length();
        // The checks run in this order, and only the first failure is shown: phone blank, password
        // blank, phone format, then password length. The length bound is inclusive, so 6 and 16
        // characters pass while 5 or 17 fail.
        if (StringUtils.isBlank(mobilePhone)) {
            T.showShort(mActivity, "请输入手机号码");
        } else if (StringUtils.isBlank(password)) {
            T.showShort(mActivity, "请输入密码");
        } else if (!PhoneUtils.isMobileNO(mobilePhone)) {
            T.showShort(mActivity, "请核对您的手机号码");
        } else if (pwdlength < 6 || pwdlength > 16) {
            T.showShort(mActivity, "密码 6-16位数字或字母");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("mobilePhone", mobilePhone);
            map.put("password", password);
            doPost(10002,UrlConstants.RequestUrl.login,map,true);
        }

    }

    /**
     * Only the password length is checked here. The phone number and code go to the server as
     * given, and resetType is fixed to password.
     */
    public void resetPwd(String mobilePhone, String password, String code) {
        int pwdlength = password.length();
        if (pwdlength < 6 || pwdlength > 16) {
            T.showShort(mActivity, "密码 6-16位数字或字母");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("mobilePhone", mobilePhone);
            map.put("password", password);
            map.put("code", code);
            map.put("resetType", "password");
            doPost(10003, UrlConstants.RequestUrl.resetpwd, map, true);
        }
    }

    public void logout() {
        HashMap<String, String> map = new HashMap<String, String>();
        doGet(10032, UrlConstants.RequestUrl.logout, map, true);
    }


    @Override
    void handleError(int requestCode, String msg) {

    }

    @Override
    void handleResponse(int requestCode, String msg) {
        User baseBean;
        BaseBean baseBean2;
        MemberBean       memberBean;
        switch (requestCode) {
            case 10002:
                baseBean = JSON.parseObject(msg, User.class);
                // All success work, including saving the user, happens only when a view is
                // attached. Without one, a successful login stores nothing.
                if (1 ==baseBean.getCode()) {
                    if(mVoInterface!=null){
                        mVoInterface.resultA(baseBean);
                        String data  =  baseBean.getData();
                        // The same data JSON is parsed twice, once as User and once as MemberBean,
                        // so both values stored in UserPref come from one response.
                        User user = JSON.parseObject(data,User.class);
                        UserPref.setUser(user);
                        memberBean = JSON.parseObject(data,MemberBean.class);
                        UserPref.setMember(memberBean);
                        // The push alias is the member id as text, with sequence number 0.
                        JPushInterface.setAlias(mActivity, 0, user.getMemberId()+"");
                        T.showShort(mActivity, "登录成功");
                    }

                } else {
                    T.showShort(mActivity, baseBean.getMsg());
                }
                break;

            case 10003:
                baseBean2 = JSON.parseObject(msg, BaseBean.class);
                if (1==baseBean2.getCode()) {
                    if(mVoInterface!=null){
                        mVoInterface.resultA(baseBean2);
                        T.showShort(mActivity,"重置成功");
                        // After a successful reset, the login activity is started.
                        mActivity.startActivity( new Intent( mActivity ,Ac_Login.class));
                    }

                } else {
                    T.showShort(mActivity, baseBean2.getMsg());
                }
                break;
            case 10032 :
                baseBean2 = JSON.parseObject(msg, BaseBean.class);
                if (1==baseBean2.getCode()) {
                    T.showShort(mActivity, "注销成功");
                    // exit runs before the login source is set to "1".
                    exit();
                    UserPref.setLoginFrom("1");
                } else {
                    T.showShort(mActivity, "注销失败");
                }
                break;
            default:
                break;
        }

    }


}
