/*
 * Presenter for coupons usable on a car order: carCoupon sends the order id under request code
 * 10079, and handleResponse passes the data of a code-1 reply to VTHInterface.resultC tagged
 * 10079. Other codes and failed requests give the view no callback.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.CarCouponBean;
import com.lanvinor.zhyg.model.view.VTHInterface;

import java.util.HashMap;

public class PCoups extends PBase {

    public PCoups(Activity activity, VTHInterface vthInterface) {
        this.mActivity = activity;
        this.mVTHInterface = vthInterface;
    }

    @Override
    void handleResponse(int requestCode, String response) {
        CarCouponBean carCouponBean;

        switch (requestCode) {
            case 10079:
                carCouponBean = JSON.parseObject(response, CarCouponBean.class);
                if (carCouponBean.getCode() == 1) {
                    mVTHInterface.resultC(10079, carCouponBean.getData());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String errorMsg) {

    }

    /**
     * 车辆可用优惠券
     */
    public void carCoupon(long orderId, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        // The long order id is sent as its decimal text, so 1024 becomes "1024".
        params.put("orderId", orderId + "");
        doGet(10079, UrlConstants.RequestUrl.coupon, params, flag);
    }
}
