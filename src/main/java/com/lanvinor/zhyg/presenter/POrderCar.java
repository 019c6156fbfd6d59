/*
 * Sends a car reservation request and reports the result to the hosting activity. The constructor
 * uses the activity as the view callback if it implements VOInterface. orderCar cleans up the
 * date, puts every argument into a string map and issues a GET under request code 10017.
 * handleResponse switches on that same code, parses the reply as a BaseBean, and passes code 1 to
 * resultA; any other code shows the server's message.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

/**
 * Describe: 预约
 */
public class POrderCar extends PBase {

    /**
     * mVoInterface is assigned only when the activity implements VOInterface; otherwise the field
     * keeps whatever value PBase gives it.
     */
    public POrderCar(Activity activity) {
        mActivity = activity;
        if (mActivity instanceof VOInterface) {
            mVoInterface = (VOInterface) mActivity;
        }
    }

    /**
     * 预约
     *
     * @param name
     * @param gender
     * @param mobilePhone
     * @param reservationTime
     * @param storeId
     * @param carId
     */
    public void orderCar(String name, int gender, String mobilePhone, String reservationTime, String storeId, long carId) {

        // resTime starts as the raw value so that a string with no slash passes through unchanged.
        // A value such as "x/y/z" is sent as "x-y-z".
        String resTime = reservationTime;
        /**
         * 日期分隔符 / 统一替换为 -
         */
        if(reservationTime.contains("/")){
            resTime = reservationTime.replace("/","-");
        }

        // Every parameter travels as a string, so gender and carId go through String.valueOf. The
        // final true is the same flag other callers pass as showLoadingDialog.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("gender", String.valueOf(gender));
        map.put("mobilePhone", mobilePhone);
        map.put("reservationTime", resTime);
        map.put("storeId", storeId);
        map.put("carId", String.valueOf(carId));
        doGet(10017, UrlConstants.RequestUrl.reserveNew, map, true);
    }

    @Override
    void handleResponse(int requestCode, String response) {
        switch (requestCode) {
            case 10017:
                // The whole BaseBean goes to resultA on success. Code 0, like any other non-1
                // code, only produces a toast.
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (1 == baseBean.getCode()) {
                    mVoInterface.resultA(baseBean);
                } else {
                    T.showShort(mActivity, baseBean.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {

    }
}
