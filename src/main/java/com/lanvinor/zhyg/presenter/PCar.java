/*
 * Presenter for the car-use screen: carList, brandCarList and carCountList each send a GET under
 * its own request code (10004, 10005, 10006), and handleResponse uses that code to pick the bean
 * to parse and the VTHInterface method to call. For the list and brand results a code of 1 sends
 * data to the view and a code of 0 shows msg as a toast; the count result is forwarded only on
 * code 1.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BrandBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

/**
 * 智能用车页面
 */
public class PCar extends PBase {

    //vhtinterface专门用来处理车列表车品牌等信息

    public PCar(Activity activity, VTHInterface vthInterface) {
        // Only mActivity and mVTHInterface are set, so every result of this presenter goes to that
        // one view.
        this.mActivity = activity;
        this.mVTHInterface = vthInterface;
    }

    @Override
    void handleResponse(int requestCode, String response) {
        WisdomCarBean carBean;
        BrandBean bb;
        BaseBean baseBean;

        switch (requestCode) {
            case 10004://智能用车车列表信息
                carBean = JSON.parseObject(response, WisdomCarBean.class);
                // Codes other than 1 and 0 are ignored, and the view then gets no callback.
                if (carBean.getCode() == 1) {
                    String res = carBean.getData();
                    mVTHInterface.resultA(res);
                } else if (carBean.getCode() == 0) {
                    T.showShort(mActivity, carBean.getMsg());
                }
                break;
            case 10005://车品牌信息
                bb = JSON.parseObject(response, BrandBean.class);
                if (bb.getCode() == 1) {
                    mVTHInterface.resultB(bb.getData());
                } else if (bb.getCode() == 0) {
                    T.showShort(mActivity, bb.getMsg());
                }
                break;
            case 10006://查询智能用车下标签车型数量
                baseBean = JSON.parseObject(response, BaseBean.class);
                if (baseBean.getCode() == 1) {
                    // A failed count shows no toast; 10006 goes along as the first argument so the
                    // view can tell this result apart on resultC.
                    mVTHInterface.resultC(10006, baseBean.getData());
                }
                break;
        }
    }

    /**
     * Empty, so failed requests reach neither the view nor a toast beyond what doGet and
     * StringDialogCallback do.
     */
    @Override
    void handleError(int requestCode, String errorMsg) {

    }

    /**
     * 用车列表
     */
    public void carList(String brandId, String priceMin, String priceMax, String carType, String sortType, String pageNum, String seoKeyWord, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("priceMin", priceMin);
        params.put("priceMax", priceMax);
        params.put("carType", carType);
        // String.valueOf on a String picks the Object overload, so a null sortType or pageNum is
        // sent as the text "null", while a null brandId, price or carType stays null.
        params.put("sortType", String.valueOf(sortType));
        params.put("seoKeyWord", seoKeyWord);
        params.put("pageNum", String.valueOf(pageNum));
        // pageSize is fixed at 10, so pageNum steps through the list ten cars at a time.
        params.put("pageSize", String.valueOf(10));

        Log.d("carList", params.toString());
        doGet(10004, UrlConstants.RequestUrl.carList, params, flag);
    }

    /**
     * 车品牌查询
     */
    public void brandCarList(boolean flag) {
        // No parameters, so the brand list is not filtered.
        HashMap<String, String> params = new HashMap<>();
        doGet(10005, UrlConstants.RequestUrl.carBrandList, params, flag);
    }

    /**
     * 查询智能用车下标签车型数量
     * 车辆数量获取
     */
    public void carCountList(String brandId, String priceMin, String priceMax, String carType, boolean flag) {
        // Sends the same filter keys as carList but without sortType, seoKeyWord and paging.
        HashMap<String, String> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("priceMin", priceMin);
        params.put("priceMax", priceMax);
        params.put("carType", carType);
        doGet(10006, UrlConstants.RequestUrl.carCountList, params, flag);
    }
}
