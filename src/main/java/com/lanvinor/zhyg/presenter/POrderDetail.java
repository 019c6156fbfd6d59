/*
 * Loads an order's details and a car's booking status, and submits a price-difference document for
 * an order. Each request method builds a string map and issues a GET under a fixed code: 10030,
 * 10024 or 10021. handleResponse switches on those codes, parses the reply with fastjson into the
 * matching bean, and calls the VTHInterface callbacks. Details go to resultA, the price-difference
 * reply goes to resultB, and booking status goes to resultC. The callbacks are reached through
 * mVTHInterface, which only the second constructor assigns.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.OrderCarNewBeean;
import com.lanvinor.zhyg.model.bean.OrderDetailsBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.view.weidget.DoumentsType;

import java.util.HashMap;

/**
 * Describe: 订单详情
 */
public class POrderDetail extends PBase {

    public POrderDetail(Activity activity, VTInterface vtInterface) {
        mActivity = activity;
        mVtInterface = vtInterface;
    }

    public POrderDetail(Activity activity, VTHInterface vthInterface) {
        mActivity = activity;
        mVTHInterface = vthInterface;
    }


    /**
     * 补差价
     *
     * @param orderId
     * @param picUrl
     * @param documentsType
     */
    public void diffPrice(long orderId, String picUrl, Enum<DoumentsType> documentsType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("picUrl", picUrl);
        // The enum constant's name() is the value sent, so renaming a DoumentsType constant
        // changes the request.
        map.put("documentsType", documentsType.name());
        doGet(10030, UrlConstants.RequestUrl.diffPrice, map, true);
    }


    public void orderDetails(long orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        doGet(10024, UrlConstants.RequestUrl.orderDetails, map, false);
    }


    /**
     * 车辆预定情况
     *
     * @param carId
     */
    public void orderCarNew(String carId, boolean showLoadingDialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", carId);
        // terminalType is the fixed string "5" on every call, whatever carId is.
        map.put("terminalType", "5");
        doGet(10021, UrlConstants.RequestUrl.orderCarNew, map, showLoadingDialog);
    }

    @Override
    void handleResponse(int requestCode, String response) {
        switch (requestCode) {
            case 10021:
                OrderCarNewBeean orderCarNewBeean = JSON.parseObject(response, OrderCarNewBeean.class);
                // On code 1 the raw data string is forwarded. On code 0 resultC is still called,
                // with null in place of the data. Any other code produces no callback at all.
                if (orderCarNewBeean.getCode() == 1) {
                    String res = orderCarNewBeean.getData();
                    mVTHInterface.resultC(10021, res);
                } else if (orderCarNewBeean.getCode() == 0) {
                    mVTHInterface.resultC(10021, null);
                }
                break;
            case 10024:
                // Details and price-difference replies are forwarded without checking getCode, so
                // the view has to check the code itself.
                OrderDetailsBean orderDetailsBean = JSON.parseObject(response, OrderDetailsBean.class);
                mVTHInterface.resultA(orderDetailsBean);
                break;
            case 10030:
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                mVTHInterface.resultB(baseBean);
                break;

            // 10063 also goes through resultC, tagged with its request code. The view tells it
            // apart from 10021 by the first argument: 10021 carries a String or null, while 10063
            // carries a BaseBean.
            case 10063:
                BaseBean isValidBaseBean = JSON.parseObject(response, BaseBean.class);
                mVTHInterface.resultC(requestCode, isValidBaseBean);
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {
    }
}
