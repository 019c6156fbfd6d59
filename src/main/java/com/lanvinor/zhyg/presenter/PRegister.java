/*
 * Handles sign-up checks, registration, sending and checking SMS codes, and password reset. Each
 * public method first validates its inputs locally. On the first rule that fails it shows a short
 * toast and returns without making a request. When the inputs pass, it fills a string map and
 * issues a POST (10000, 10001, 10003) or a GET (10042, 10073). handleResponse parses every reply
 * as a BaseBean. On code 1 it notifies the activity's VOInterface, or the optional ISendCode
 * callback for code 10042; other codes show the server's message.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.ISendCode;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.utils.PhoneUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

/**
 * 注册
 */
public class PRegister extends PBase {

    /**
     * Receives successful send-code replies. It stays null when the one-argument constructor is
     * used, and handleResponse checks for that before calling it.
     */
    private ISendCode iSendCode;

    /**
     * The activity becomes mVoInterface only if it implements VOInterface. Callers that need
     * send-code results use the two-argument constructor instead.
     */
    public PRegister(Activity activity) {
        mActivity = activity;
        if (mActivity instanceof VOInterface) {
            mVoInterface = (VOInterface) mActivity;
        }
    }

    public PRegister(Activity activity, ISendCode iSendCode) {
        mActivity = activity;
        if (mActivity instanceof VOInterface) {
            mVoInterface = (VOInterface) mActivity;
        }
        this.iSendCode = iSendCode;
    }

    /**
     * 验证输入信息
     *
     * @param memberName
     * @param mobilePhone
     * @param password
     * @param code
     * @param referencePhone
     * @param address
     */
    public void checkinfo(String memberName, String mobilePhone, String password, String code, String referencePhone, String address) {

        // Both lengths are read before any check, so a null memberName or password throws
        // NullPointerException here.
        int namelength = memberName.length();
        int pwdlength = password.length();

        // The checks run in a fixed order: name length 2 to 15, then phone format, then a
        // non-blank SMS code. Only the first failure is shown. For example, a one-character name
        // with a bad phone number shows only the name toast.
        if (namelength < 2 || namelength > 15) {
            T.showShort(mActivity, "\u7528\u6237\u540d 2-15\u4f4d\u6c49\u5b57\u3001\u6570\u5b57\u6216\u5b57\u6bcd");
        } else if (!PhoneUtils.isMobileNO(mobilePhone)) {

            T.showShort(mActivity, "\u8bf7\u6838\u5bf9\u60a8\u7684\u624b\u673a\u53f7\u7801");

        } else if (StringUtils.isBlank(code)) {

            T.showShort(mActivity, "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");

        } else {
            // 地址为空只做提示，不中断校验
            if (StringUtils.isBlank(address)) {

                T.showShort(mActivity, "\u8bf7\u9009\u62e9\u5730\u5740");

            }
            // The password check comes after the address hint. A blank address with a 20-character
            // password shows two toasts and sends nothing. A blank address with a valid
            // 8-character password shows one toast and still sends the request.
            if (pwdlength < 6 || pwdlength > 16) {

                T.showShort(mActivity, "\u5bc6\u7801 6-16\u4f4d\u6570\u5b57\u6216\u5b57\u6bcd");

            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("memberName", memberName);
                map.put("mobilePhone", mobilePhone);
                map.put("password", password);
                map.put("code", code);
                map.put("address", address);
                map.put("referencePhone", referencePhone);
                // The reply arrives in handleResponse as case 10000.
                doPost(10000, UrlConstants.RequestUrl.checkInfo, map, true);
            }
        }
    }

    /**
     * 注册
     *
     * @param memberName
     * @param mobilePhone
     * @param password
     * @param tradePassword
     * @param address
     * @param referencePhone
     */
    public void register(String memberName, String mobilePhone, String password, String tradePassword, String address, String referencePhone) {

        // tradePassword must be exactly 6 characters. A 5-character value shows the toast and
        // sends nothing. No other field is validated here.
        if (6 != tradePassword.length()) {

            T.showShort(mActivity, "\u5bc6\u7801 6\u4f4d\u6570\u5b57");

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("memberName", memberName);
            map.put("mobilePhone", mobilePhone);
            map.put("password", password);
            map.put("tradePassword", tradePassword);
            map.put("address", address);
            map.put("referencePhone", referencePhone);
            doPost(10001, UrlConstants.RequestUrl.register, map, true);
        }

    }

    /**
     * The blank check comes before the format check, so an empty number gets the first toast
     * rather than the format toast. isRegister is forwarded unchanged as a string.
     */
    public void sendCode(String mobile, String isRegister) {

        if (StringUtils.isBlank(mobile)) {

            T.showShort(mActivity, "\u8bf7\u8f93\u5165\u60a8\u7684\u7684\u624b\u673a\u53f7\u7801");

        } else if (!PhoneUtils.isMobileNO(mobile)) {

            T.showShort(mActivity, "\u8bf7\u6838\u5bf9\u60a8\u7684\u624b\u673a\u53f7\u7801");

        } else {

            HashMap<String, String> map = new HashMap<>();
            map.put("mobilePhone", mobile);
            map.put("isRegister", isRegister);
            Log.e("reg phone", mobile);
            doGet(10042, UrlConstants.RequestUrl.sendCode, map, true);

        }
    }

    /**
     * 重置密码
     *
     * @param mobilePhone
     * @param password
     * @param code
     */
    public void resetPwd(String mobilePhone, String password, String code) {

        // Only the password length, 6 to 16 characters, is checked locally. The phone number and
        // code go into the request without validation.
        int pwdlength = password.length();
        if (pwdlength < 6 || pwdlength > 16) {

            T.showShort(mActivity, "\u5bc6\u7801 6-16\u4f4d\u6570\u5b57\u6216\u5b57\u6bcd");

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobilePhone", mobilePhone);
            map.put("password", password);
            map.put("code", code);
            // resetType is always "tradePassword" for this method.
            map.put("resetType", "tradePassword");
            doPost(10003, UrlConstants.RequestUrl.resetpwd, map, true);
        }
    }

    public void checkSms(String mobile, String code) {

        // The map is created up front but filled only on the branch that sends the request.
        HashMap<String, String> map = new HashMap<>();
        if (StringUtils.isBlank(mobile)) {

            T.showShort(mActivity, "\u8bf7\u8f93\u5165\u60a8\u7684\u7684\u624b\u673a\u53f7\u7801");

        } else if (!PhoneUtils.isMobileNO(mobile)) {

            T.showShort(mActivity, "\u8bf7\u6838\u5bf9\u60a8\u7684\u624b\u673a\u53f7\u7801");

        } else if (StringUtils.isBlank(code)) {
            T.showShort(mActivity, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
        } else {
            map.put("mobilePhone", mobile);
            map.put("code", code);
            doGet(10073, UrlConstants.RequestUrl.checkSms, map, true);
        }
    }


    @Override
    void handleResponse(int requestCode, String response) {

        // Each case parses a fresh BaseBean. Only case 10003 checks mVoInterface for null before
        // calling resultA.
        switch (requestCode) {
            case 10000:
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (1 == baseBean.getCode()) {
                    mVoInterface.resultA(baseBean);
                } else {
                    T.showShort(mActivity, baseBean.getMsg());
                }
                break;

            case 10001:
                BaseBean bBean = JSON.parseObject(response, BaseBean.class);
                // On success the view is notified first and the success toast is shown afterwards.
                if (1 == bBean.getCode()) {
                    mVoInterface.resultA(bBean);
                    T.showShort(mActivity, "\u6ce8\u518c\u6210\u529f");
                } else {
                    T.showShort(mActivity, bBean.getMsg());
                }
                break;

            case 10042:
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                if (1 == bean.getCode()) {
                    // If no ISendCode was supplied, a successful send-code reply is dropped
                    // without any feedback. A failure still shows a toast.
                    if (iSendCode != null) {
                        iSendCode.sendCode(bean);
                    }
                } else {
                    T.showShort(mActivity, bean.getMsg());
                }
                break;
            //重置密码
            case 10003:
                BaseBean mBBean = JSON.parseObject(response, BaseBean.class);
                if (1 == mBBean.getCode()) {
                    if (null != mVoInterface) {
                        mVoInterface.resultA(mBBean);
                        T.showShort(mActivity, "\u91cd\u7f6e\u6210\u529f");
                    }
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to T.showShort.
                    T.showShort(mActivity, "" + mBBean.getMsg());
                }
                break;

            case 10073:
                BaseBean checkSms = JSON.parseObject(response, BaseBean.class);
                if (1 == checkSms.getCode()) {
                    mVoInterface.resultA(checkSms);
                } else {
                    T.showShort(mActivity, checkSms.getMsg());
                }
                break;
        }
    }


    @Override
    void handleError(int requestCode, String error) {
    }
}
