/*
 * Runs a two-step card payment: unionpayCreate asks the server for a transaction number for an
 * order, and unionpayVerifyAppData posts a number back for checking. Both replies reach the single
 * VTHInterface view. A code of 1 forwards the data, a code of 0 shows the server message, and any
 * other code does nothing.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.UnionpayBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PUnionPay extends PBase {

    public PUnionPay(Activity mActivity, VTHInterface mVTHInterface) {
        this.mActivity = mActivity;
        this.mVTHInterface = mVTHInterface;
    }

    /*
    银联生成流水号
     */
    public void unionpayCreate(UnionpayBean bean, boolean isShow) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", "" + bean.getOrderId());
        map.put("orderType", bean.getOrderType());
        // The isShow flag from the caller goes straight to doGet.
        doGet(10037, UrlConstants.RequestUrl.unionpay, map, isShow);
    }

    /*
       银联流水号验证
        */
    public void unionpayVerifyAppData(String tn, boolean isShow) {
        // The transaction number is sent as the raw request body instead of a parameter map.
        doPost(10038, UrlConstants.RequestUrl.unionpayVerify, tn, isShow);
    }

    @Override
    void handleResponse(int requestFlag, String jsonInfo) {
        switch (requestFlag) {
            case 10037:
                UnionpayBean unionpayBean = JSON.parseObject(jsonInfo, UnionpayBean.class);
                if (unionpayBean.getCode() == 1) {
                    String tn = unionpayBean.getData();
                    // The data field holds the transaction number, which resultA passes on as
                    // plain text.
                    mVTHInterface.resultA(tn);
                } else if (unionpayBean.getCode() == 0) {
                    T.showShort(mActivity, unionpayBean.getMsg());
                }
                break;
            case 10038:
                UnionpayBean verifyBean = JSON.parseObject(jsonInfo, UnionpayBean.class);
                if (verifyBean.getCode() == 1) {
                    mVTHInterface.resultB(verifyBean.getData());
                } else if (verifyBean.getCode() == 0) {
                    T.showShort(mActivity, verifyBean.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestFlag, String errorInfo) {

    }
}
