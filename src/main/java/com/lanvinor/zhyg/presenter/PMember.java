/*
 * Sends membership and payment-registration requests and routes each reply to the hosting
 * activity, used as a VFIInterface. Each public method builds a query map and calls doGet with a
 * fixed request code. handleResponse switches on that same code to choose how the JSON reply is
 * parsed and which result callback gets it.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PMember extends PBase {
    /**
     * The activity doubles as the view: mVFIInterface is set only when the activity implements
     * VFIInterface. handleResponse calls it without a null check, so an activity that does not
     * implement it must not issue these requests.
     */
    public PMember(Activity activity) {
        mActivity = activity;
        if (mActivity instanceof VFIInterface) {
            mVFIInterface = (VFIInterface) mActivity;
        }
    }

    public void integralChange() {
        HashMap<String, String> map = new HashMap<>();
        map.put("terminalType", String.valueOf(5));
        // Uses the buymember URL, and its reply is handled as a member purchase under 10026 below.
        doGet(10026, UrlConstants.RequestUrl.buymember, map, false);
    }

    public void buymemberparam() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10028, UrlConstants.RequestUrl.buymemberparam, map, false);
    }

    //通联注册接口
    public void tlRegister() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10081, UrlConstants.RequestUrl.tlRgister, map, false);
    }


    //通联预交易接口
    public void tlPaySign(long orderId, String subject, String orderType, String price) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("subject", subject);
        map.put("orderType", orderType);
        // topUpPrice is added only for the TOP_UP order type; for any other type the price
        // argument is not sent.
        if ("TOP_UP".equals(orderType)) {
            map.put("topUpPrice", price);
        }
        doGet(10077, UrlConstants.RequestUrl.tlPaySign, map, false);
    }

    @Override
    void handleResponse(int requestCode, String result) {
        switch (requestCode) {
            case 10026:
                BaseBean buyMember = JSON.parseObject(result, BaseBean.class);
                // Code 1 means success. On failure the server message is toasted unless it is
                // exactly "10001", which is suppressed silently.
                if (1 == buyMember.getCode()) {
                    mVFIInterface.resultA(buyMember);
                } else if (!"10001".equals(buyMember.getMsg())) {
                    T.showShort(mActivity, buyMember.getMsg());
                }
                break;
            case 10028:
                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                if (1 == baseBean.getCode()) {
                    mVFIInterface.resultB(baseBean);
                }
                break;
            // The register and pre-trade replies are passed on unparsed, tagged with their request
            // code, so the view does its own JSON parsing.
            case 10081:
                mVFIInterface.resultF(10081, result);
                break;
            case 10077:
                mVFIInterface.resultF(10077, result);
                break;
            default:
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {

    }
}
