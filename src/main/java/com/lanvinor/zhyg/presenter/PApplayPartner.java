/*
 * Presenter for partner applications. It validates input, sends GET requests through the inherited
 * doGet with a numeric request code, and routes each parsed response in handleResponse by that
 * code. Results go to whichever view callbacks the chosen constructor supplied. Only successful
 * responses (code 1) reach the callbacks, except for 10063, which is forwarded unconditionally.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.IGetPartnerOrder;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

/**
 * 加盟合伙人相关
 *
 */
public class PApplayPartner extends PBase {
    /**
     * Receives the result of request 10055. Only the first and third constructors set it.
     */
    private IGetPartnerOrder iGetPartnerOrder;

    public PApplayPartner(Activity activity, IGetPartnerOrder iGetPartnerOrder) {
        mActivity = activity;
        this.iGetPartnerOrder = iGetPartnerOrder;
    }

    /**
     * Sets only the single-result view callback, so results are delivered through mVtInterface
     * alone.
     */
    public PApplayPartner(Activity activity, VTInterface vtInterface, String type) {
        mActivity = activity;
        mVtInterface = vtInterface;
    }

    public PApplayPartner(Activity activity, VTHInterface vthInterface, IGetPartnerOrder iGetPartnerOrder) {
        mActivity = activity;
        mVTHInterface = vthInterface;
        this.iGetPartnerOrder = iGetPartnerOrder;
    }

    public void partnerget() {
        HashMap<String, String> map = new HashMap<>();
        // Takes no parameters. The reply is handled under code 10055.
        doGet(10055, UrlConstants.RequestUrl.partnerget, map, false);
    }

    public void partnersign(long orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        doGet(10053, UrlConstants.RequestUrl.partnersign, map, false);
    }

    /**
     * A blank picUrl shows a toast and returns before any request is sent.
     */
    public void partneruploadDocuments(long orderId, String picUrl, String  uploadType) {
        if (StringUtils.isBlank(picUrl)) {
          T.showShort(mActivity,"请上传凭证");
          return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("picUrl", picUrl);
        map.put("uploadType", uploadType);
        doGet(10054, UrlConstants.RequestUrl.partneruploadDocuments, map, false);
    }

    /**
     * On the invoice path (isPic true), only the invoice is checked. Otherwise, price must parse
     * as a number from 1000 to 10000000 inclusive. Example: "999" is rejected and "1000" passes.
     */
    public void partnernew(String orderId, String price, String invoice,boolean isPic) {
        if (isPic) {
            //true为发票入口进入
            if (StringUtils.isBlank(invoice)) {
                T.showShort(mActivity,"请上传发票");
                return;
            }
        }else {
            if(StringUtils.isBlank(price)){
                T.showShort(mActivity,"请输入价格");
                return;
            }
            Double priceValue;
            try {
                // Double.valueOf also accepts forms like "1e4", which gives 10000 and passes the
                // range check.
                priceValue=Double.valueOf(price);
            } catch (NumberFormatException e) {
                T.showShort(mActivity,"请输入价格");
                return;
            }
            if(priceValue<1000||priceValue>10000000){
                T.showShort(mActivity,"车价不能小于1000或大于1000万");
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // Both price and invoice are sent whichever path ran, so the one that was not checked may
        // be blank or null.
        map.put("price", price);
        map.put("invoice", invoice);
        map.put("terminalType", String.valueOf(5));
        map.put("orderId", orderId);
        doGet(10052, UrlConstants.RequestUrl.partnernew, map, true);
    }

    @Override
    void handleResponse(int requestCode, String response) {
        Log.d("main", "request: " + requestCode + response);
        switch (requestCode) {
            case 10052:
                // The data field is itself a JSON string. It is parsed a second time into the bean
                // passed to resultA.
                ApplayPartnerBean creatOrder = JSON.parseObject(response, ApplayPartnerBean.class);
                if (1 == creatOrder.getCode()) {
                    String data = creatOrder.getData();
                    ApplayPartnerBean creatOrder1 = JSON.parseObject(data, ApplayPartnerBean.class);
                    if (mVTHInterface != null) {
                        mVTHInterface.resultA(creatOrder1);
                    }
                }
                break;
            case 10055:
                ApplayPartnerBean applayPartnerBean2 = JSON.parseObject(response, ApplayPartnerBean.class);
                if (1 == applayPartnerBean2.getCode()) {
                    // Hands over the whole parsed response, not its data field.
                    iGetPartnerOrder.getPartnerOrder(applayPartnerBean2);
                }
                break;
            case 10053:
                BaseBean baseBean1 = JSON.parseObject(response, BaseBean.class);
                if (1 == baseBean1.getCode()) {
                    if (mVTHInterface != null) {
                        mVTHInterface.resultB(baseBean1);
                    }
                }
                break;
            case 10054://上传凭证
                BaseBean baseBean2 = JSON.parseObject(response, BaseBean.class);
                // On success, each callback that is present is notified. resultC receives the raw
                // response together with its request code.
                if (1 == baseBean2.getCode()) {
                    if (mVtInterface != null) {
                        mVtInterface.resultA(baseBean2);
                    }
                    if(mVTHInterface!=null){
                        mVTHInterface.resultC(10054,response);
                    }
                } else {
                    T.showShort(mActivity,"提交失败");
                }
                break;
            case 10063:
                // Unlike the other cases, no success code is checked here, so every 10063 reply is
                // forwarded.
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if(mVTHInterface!=null){
                    mVTHInterface.resultC(10063,response);
                }
                if (mVtInterface != null) {
                    mVtInterface.resultB(baseBean);
                }
                break;


        }
    }

    /**
     * Errors produce no callback and no message.
     */
    @Override
    void handleError(int requestCode, String error) {

    }
}
