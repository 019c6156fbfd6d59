/*
 * Presenter for a car's detail screen: carPic, car, orderCarNew, nearest and store each send a GET
 * under its own request code, and handleResponse routes each result to one VTHInterface method.
 * Pictures (10013) go to resultA as the raw body, configuration (10014) to resultB, and the
 * nearest-store, store and pick-up results (10015, 10016, 10021) to resultC with their code as
 * first argument. A code of 0 mostly shows msg as a toast, but for the pick-up check it passes
 * null to the view instead.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.CarConfigure;
import com.lanvinor.zhyg.model.bean.OrderCarNewBeean;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PCarDetail extends PBase {
    public PCarDetail(Activity activity, VTHInterface vthInterface) {
        this.mActivity = activity;
        this.mVTHInterface = vthInterface;
    }

    @Override
    void handleResponse(int requestCode, String response) {
        CarConfigure carConfigure;
        StoreBean storeBean;
        StoreBean storeBeanNearest;

        switch (requestCode) {
            //获取车辆图片列表
            case 10013:
                // Passed on unparsed and without a code check, so the view gets the full JSON
                // including code and msg.
                mVTHInterface.resultA(response);
                break;
            //查询车辆配置
            case 10014:
                carConfigure = JSON.parseObject(response, CarConfigure.class);
                if (carConfigure.getCode() == 1) {
                    String res = carConfigure.getData();
                    mVTHInterface.resultB(res);
                } else if (carConfigure.getCode() == 0) {
                    T.showShort(mActivity, carConfigure.getMsg());
                }
                break;
            //根据用户当前位置及车型，获取车型价格以及最近的有此车可取的门店
            case 10015:
                storeBeanNearest = JSON.parseObject(response, StoreBean.class);
                if (storeBeanNearest.getCode() == 1) {
                    String cash = storeBeanNearest.getData();
                    // The request code travels with the data on resultC so the view can tell this
                    // result from 10016 and 10021.
                    mVTHInterface.resultC(10015, cash);
                } else if (storeBeanNearest.getCode() == 0) {
                    T.showShort(mActivity, storeBeanNearest.getMsg());
                }
                break;
            //根据用户的取车时间 还车时间 获取车价以及此车型在当前门店可取此车
            case 10016:
                storeBean = JSON.parseObject(response, StoreBean.class);
                if (storeBean.getCode() == 1) {
                    String cash = storeBean.getData();
                    mVTHInterface.resultC(10016, cash);
                } else if (storeBean.getCode() == 0) {
                    T.showShort(mActivity, storeBean.getMsg());
                }
                break;
            case 10021:
                OrderCarNewBeean orderCarNewBeean = JSON.parseObject(response, OrderCarNewBeean.class);
                // Code 1 passes data and code 0 passes null, so the view is called in both cases
                // and must accept null; any other code gives no callback.
                if (orderCarNewBeean.getCode() == 1) {
                    //取车
                    String getCarNew = orderCarNewBeean.getData();
                    mVTHInterface.resultC(10021, getCarNew);
                } else if (orderCarNewBeean.getCode() == 0) {
                    mVTHInterface.resultC(10021, null);
                }

                break;
        }
    }

    /**
     * Empty, so failures are not passed to the view.
     */
    @Override
    void handleError(int requestCode, String errorMsg) {

    }

    /**
     * 获取车辆图片列表
     */
    public void carPic(String carId, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("carId", carId);
        doGet(10013, UrlConstants.RequestUrl.carPic, params, flag);
    }

    /**
     * 查询车辆配置
     */
    public void car(String carId, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("carId", carId);
        doGet(10014, UrlConstants.RequestUrl.car, params, flag);
    }

    /**
     * 取车检测
     */
    public void orderCarNew(String carId, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("carId", carId);
        // terminalType is fixed at "5" on every call.
        params.put("terminalType", "5");
        doGet(10021, UrlConstants.RequestUrl.orderCarNew, params, flag);
    }

    /**
     * 根据用户当前位置及车型，获取车型价格以及最近的有此车可取的门店
     */
    public void nearest(String lon, String lat, String city, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        // nearest sends coordinates as "lon" and "lat" plus a city name, while store sends them as
        // "longitude" and "latitude" with no city; both fix mapType at "1".
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("addrRegion2Name", city);
        params.put("mapType", String.valueOf(1));
        doGet(10015, UrlConstants.RequestUrl.nearest, params, flag);
    }

    /**
     * 根据用户的取车时间 还车时间 获取车价以及此车型在当前门店可取此车
     */
    public void store(String longitude, String latitude, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("mapType", String.valueOf(1));
        doGet(10016, UrlConstants.RequestUrl.store, params, flag);
    }
}
