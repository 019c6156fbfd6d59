/*
 * Presenter for the store-choice screen: nearest and store send GETs under request codes 10015 and
 * 10016 to the same URLs PCarDetail uses, but with different parameters. handleResponse parses
 * each reply as StoreBean, hands data to VTHInterface.resultC on code 1 and shows msg as a toast
 * on code 0.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PCarStore extends PBase {
    public PCarStore(Activity activity, VTHInterface vthInterface) {
        this.mActivity = activity;
        this.mVTHInterface = vthInterface;
    }

    @Override
    void handleResponse(int requestCode, String response) {
        StoreBean storeBean;

        // Results 10015 and 10021 go to resultC with their own code, so the view can tell them apart.
        switch (requestCode) {
            //根据用户当前位置获取最近的门店
            case 10015:
                storeBean = JSON.parseObject(response, StoreBean.class);
                if (storeBean.getCode() == 1) {
                    mVTHInterface.resultC(10015, storeBean.getData());
                } else if (storeBean.getCode() == 0) {
                    T.showShort(mActivity, storeBean.getMsg());
                }
                break;
            //查询门店列表  填写行程  门点列表 根据条件获取门店列表
            case 10016:
                storeBean = JSON.parseObject(response, StoreBean.class);
                if (storeBean.getCode() == 1) {
                    String cash = storeBean.getData();
                    // The store list reaches the view tagged 10021, not 10016, so the view has to
                    // branch on 10021 to receive it.
                    mVTHInterface.resultC(10021, cash);
                } else if (storeBean.getCode() == 0) {
                    T.showShort(mActivity, storeBean.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String errorMsg) {

    }

    /**
     * 根据用户当前位置及车型，获取车型价格以及最近的有此车可取的门店
     */
    public void nearest(String lon, String lat, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        // Coordinates go under "longitude" and "latitude" here, unlike the "lon" and "lat" keys
        // PCarDetail.nearest sends to the same URL, and no city is sent.
        params.put("longitude", lon);
        params.put("latitude", lat);
        params.put("mapType", String.valueOf(1));
        doGet(10015, UrlConstants.RequestUrl.nearest, params, flag);
    }

    /**
     * 查询门店列表
     */
    public void store(String lon, String lat, String msg, boolean flag) {
        // Only the city text msg is sent, as addrRegion2Name; lon and lat are accepted but not put
        // into the request.
        HashMap<String, String> params = new HashMap<>();
        params.put("addrRegion2Name", msg);
        doGet(10016, UrlConstants.RequestUrl.store, params, flag);
    }
}
