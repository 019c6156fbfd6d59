/*
 * Sends a user's phone number and feedback text to the server and reports the outcome to the view
 * passed into the constructor.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PFeedBack extends PBase{
    public PFeedBack(Activity activity , VTHInterface vthInterface) {
        mActivity   =   activity;
        mVTHInterface = vthInterface;
    }
    public void feedBack(String phone,String content ,boolean showProgress) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("content", content);
        // Request code 10064 ties this call to its case in handleResponse. showProgress is passed
        // straight through to doGet.
        doGet(10064, UrlConstants.RequestUrl.feedBack, map, showProgress);
    }
    @Override
    void handleError(int requestCode, String msg) {

    }
    @Override
    void handleResponse(int requestCode, String msg) {
        switch (requestCode) {
            case 10064:
                BaseBean baseBean = JSON.parseObject(msg, BaseBean.class);
                // Code 1 forwards the request code and the raw data to resultC. Code 0 shows the
                // server message, and any other code does nothing.
                if (baseBean.getCode() == 1) {
                    mVTHInterface.resultC(10064, baseBean.getData());
                } else if (baseBean.getCode() == 0) {
                    T.showShort(mActivity, baseBean.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
