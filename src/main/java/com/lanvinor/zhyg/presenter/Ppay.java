/*
 * Builds payment requests: trade-password checks, card payment, signing for two payment channels
 * (including top-ups), channel registration, cash payment and a cash check. Replies are routed by
 * request code to one of five callbacks. Each constructor fills only some of those callbacks, and
 * handleResponse calls them without null checks. A screen should therefore only send requests
 * whose callback it passed in: IPay for 10036 and 10066, ICashPay for 10037 and 10062, ICashCheck
 * for 10068, ITreadResetPwd for 10065, and VTHInterface for 10077 and 10081.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class Ppay extends PBase {
    private ICashCheck iCashCheck;
    private ITreadResetPwd iTreadResetPwd;
    private ICashPay iCashPay;

    public Ppay(Activity activity, IPay mIPay, ICashPay iCashPay, ITreadResetPwd iTreadResetPwd, ICashCheck iCashCheck, VTHInterface mVTHInterface) {
        this.mActivity = activity;
        this.mIPay = mIPay;
        this.iCashPay = iCashPay;
        this.iTreadResetPwd = iTreadResetPwd;
        this.iCashCheck = iCashCheck;
        this.mVTHInterface = mVTHInterface;
    }

    public Ppay(Activity activity, IPay mIPay, ICashPay iCashPay, ITreadResetPwd iTreadResetPwd, ICashCheck iCashCheck) {
        this.mActivity = activity;
        this.mIPay = mIPay;
        this.iCashPay = iCashPay;
        this.iTreadResetPwd = iTreadResetPwd;
        this.iCashCheck = iCashCheck;
    }

    /**
     * Supports only checkTradePassword and the two ICashPay replies, since no IPay, ICashCheck or
     * VTHInterface is set.
     */
    public Ppay(Activity activity, ICashPay iCashPay, ITreadResetPwd iTreadResetPwd) {
        this.mActivity = activity;
        this.iTreadResetPwd = iTreadResetPwd;
        this.iCashPay = iCashPay;
    }

    public Ppay(Activity mActivity, IPay mIPay, ICashPay iCashPay) {
        this.mActivity = mActivity;
        this.mIPay = mIPay;
        this.iCashPay = iCashPay;
    }

    /**
     * Supports the signing requests answered through IPay and the raw replies 10077 and 10081.
     */
    public Ppay(Activity activity, IPay mIPay, VTHInterface mVTHInterface) {
        this.mActivity = activity;
        this.mVTHInterface = mVTHInterface;
        this.mIPay = mIPay;
    }

    /*
        交易密码校验
         */
    public void checkTradePassword(String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradePassword", pwd);
        doPost(10065, UrlConstants.RequestUrl.checkTradePassword, map, false);
    }

    /*
    银联支付
     */
    public void uppPay(long orderId, String orderType, String bindId, double amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", orderType);
        map.put("bindId", bindId);
        // The double is written with Java's default format, so 12.5 sends "12.5" and 100 sends
        // "100.0".
        map.put("amount", "" + amount);
        // This shares code 10037 and its URL with PUnionPay, but here the reply goes to iCashPay
        // rather than a VTHInterface.
        doGet(10037, UrlConstants.RequestUrl.unionpay, map, false);
    }

    /*
    支付宝支付
     */
    public void zfbPaySign(long orderId, String subject, String orderType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("subject", subject);
        map.put("orderType", orderType);
        doGet(10036, UrlConstants.RequestUrl.zfbPaySign, map, false);
    }

    public void tlRegister() {
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map.
        doGet(10081, UrlConstants.RequestUrl.tlRgister, map, false);
    }

    /*
    通联签名
     */
    public void tlPaySign(long orderId, String subject, String orderType, String topUpPrice) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("subject", subject);
        map.put("orderType", orderType);
        // topUpPrice is sent only for TOP_UP orders; any other type omits the key.
        if ("TOP_UP".equals(orderType)) {
            map.put("topUpPrice", topUpPrice);
        }
        doGet(10077, UrlConstants.RequestUrl.tlPaySign, map, false);
    }

    /*
       支付宝支付
        */
    public void zfbPaySign1(long orderId, double topUpPrice) {
        // A top-up uses the same URL as zfbPaySign but its own code 10066. Both replies end in
        // resultPay.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("subject", "示例商城充值");
        map.put("orderType", "TOP_UP");
        map.put("topUpPrice", String.valueOf(topUpPrice));
        doGet(10066, UrlConstants.RequestUrl.zfbPaySign, map, false);
    }

    /*
    现金购买
     */
    public void cashPay(long orderId, String orderType, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", orderType);
        map.put("tradePassword", pwd);
        doPost(10062, UrlConstants.RequestUrl.cashPay, map, true);
    }

    // 提现
    public void checkCash(String price) {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", price);
        doGet(10068, UrlConstants.RequestUrl.checkCash, map, false);
    }

    @Override
    void handleResponse(int requestFlag, String jsonInfo) {
        switch (requestFlag) {
            case 10036:
                BaseBean zfbPaySignBean = JSON.parseObject(jsonInfo, BaseBean.class);
                if (zfbPaySignBean.getCode() == 1) {
                    mIPay.resultPay(zfbPaySignBean);
                } else if (zfbPaySignBean.getCode() == 0) {
                    T.showShort(mActivity, zfbPaySignBean.getMsg());
                }
                break;
            case 10037:
                BaseBean baseBean = JSON.parseObject(jsonInfo, BaseBean.class);
                if (baseBean.getCode() == 1) {
                    // Code 1 alone does not count as success here. Only data "00" or "A6" reaches
                    // resultCashPay, and any other data shows msg.
                    if ("00".equals(baseBean.getData()) || "A6".equals(baseBean.getData())) {
                        iCashPay.resultCashPay(baseBean);
                    } else {
                        T.showShort(mActivity, baseBean.getMsg());
                    }
                } else if (baseBean.getCode() == 0) {
                    T.showShort(mActivity, baseBean.getMsg());
                }
                break;
            case 10066:
                BaseBean baseBean1 = JSON.parseObject(jsonInfo, BaseBean.class);
                if (baseBean1.getCode() == 1) {
                    mIPay.resultPay(baseBean1);
                } else if (baseBean1.getCode() == 0) {
                    T.showShort(mActivity, baseBean1.getMsg());
                }
                break;
            case 10062:
                BaseBean baseBean2 = JSON.parseObject(jsonInfo, BaseBean.class);
                if (baseBean2.getCode() == 1) {
                    iCashPay.resultCashPay(baseBean2);
                } else if (baseBean2.getCode() == 0) {
                    T.showShort(mActivity, baseBean2.getMsg());
                }
                break;

            case 10068:
                BaseBean baseBean4 = JSON.parseObject(jsonInfo, BaseBean.class);
                // The cash-check reply is passed on unfiltered, whatever its code.
                iCashCheck.resultCashCheck(baseBean4);
                break;
            case 10065:
                BaseBean baseBean5 = JSON.parseObject(jsonInfo, BaseBean.class);
                if (1 == baseBean5.getCode()) {
                    iTreadResetPwd.treadResetPwd(baseBean5);
                } else {
                    // Any code other than 1 shows this fixed text and ignores the server message.
                    T.showShort(mActivity, "交易密码错误");
                }
                break;

            case 10077:
                // The raw JSON is forwarded with its code, so the VTHInterface view decodes the
                // signing and registration replies itself.
                mVTHInterface.resultC(10077, jsonInfo);
                break;
            case 10081:
                mVTHInterface.resultC(10081, jsonInfo);
                break;

        }
    }

    @Override
    void handleError(int requestFlag, String errorInfo) {

    }

}
