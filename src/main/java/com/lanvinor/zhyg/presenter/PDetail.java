/*
 * Fetches the parts of a product detail screen and hands the parsed results back to the hosting
 * activity. Each request method builds a query map and calls doGet with its own request code.
 * handleResponse switches on that same code to choose the bean type and the VFIInterface callback.
 * Most replies are an envelope whose code 1 means success and whose data field is itself JSON
 * text, so that text is parsed a second time.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.RuleBean;
import com.lanvinor.zhyg.model.bean.RuleDetailBean;
import com.lanvinor.zhyg.model.bean.ServiceDetailBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;
import java.util.List;

public class PDetail extends PBase{
    /**
     * The view is assigned only when the activity implements VFIInterface. Every success branch
     * below calls it, so callers are expected to pass such an activity.
     */
    public PDetail(Activity activity ) {
        mActivity = activity;

        if(mActivity instanceof VFIInterface){
            mVFIInterface = (VFIInterface)mActivity;
        }
    }


    /**
     * Requests the basic item detail. The reply comes back as case 10008 and reaches the view
     * through resultA.
     */
    public void detail(long skuid){

        if(StringUtils.isBlank(""+skuid)){
            T.showShort(mActivity,"skuId不存在");
            return;
        }

        HashMap<String,String> map = new HashMap<String, String>();

        map.put("skuId",skuid+"");

        doGet(10008,UrlConstants.RequestUrl.itemDetailBase,map,false);
    }

    /**
     * Requests the item's properties. The reply is handled as case 10012 and delivered through
     * resultB, and a non-1 code is ignored silently.
     */
    public  void norms(long skuid){

        if(StringUtils.isBlank(""+skuid)){
            T.showShort(mActivity,"skuId不存在");
            return;
        }

        HashMap<String,String> map = new HashMap<String, String>();
        map.put("skuId",skuid+"");

        doGet(10012,UrlConstants.RequestUrl.itemDetailProp,map,false);
    }

    /**
     * Requests banner images. Case 10009 parses data as a JSON array of strings, so a data value
     * of ["a.jpg","b.jpg"] becomes a two-element list for resultC.
     */
    public  void binner(long skuid){

        if(StringUtils.isBlank(""+skuid)){
            T.showShort(mActivity,"skuId不存在");
            return;
        }

        HashMap<String,String> map = new HashMap<String, String>();
        map.put("skuId",skuid+"");

        doGet(10009,UrlConstants.RequestUrl.itemDetailBanner,map,false);
    }


    /**
     * Requests the image-and-text content. Case 10010 passes the data string to resultD without
     * parsing it.
     */
    public  void moreText(long skuid){

        if(StringUtils.isBlank(""+skuid)){
            T.showShort(mActivity,"skuId不存在");
            return;
        }

        HashMap<String,String> map = new HashMap<String, String>();
        map.put("skuId",skuid+"");

        doGet(10010,UrlConstants.RequestUrl.itemDetailImageText,map,false);
    }


    /**
     * Looks up the sku of an item by its name, which is sent under the key skuName. Unlike the
     * other requests, it checks no input before calling doGet.
     */
    public  void getSkuBySkuName(long itemId ,String colorName ){
        HashMap<String,String> map = new HashMap<String, String>();

        map.put("itemId",itemId+"");
        map.put("skuName",colorName);

        doGet(10039,UrlConstants.RequestUrl.getSkuBySkuName,map,false);
    }

    /**
     * Network errors are dropped for every request code here: there is no toast and no view
     * callback.
     */
    @Override
    void handleError(int requestCode, String msg) {

    }

    @Override
    void handleResponse(int requestCode, String msg) {
        ServiceDetailBean serviceDetailBean;
        RuleBean        ruleBean;
        RuleDetailBean ruleDetailBean;
        BaseBean baseBean;
        // Only codes 10008 and 10039 tell the user about a non-1 reply. Codes 10012, 10009 and
        // 10010 fail silently.
        switch (requestCode){
            case 10008:
                serviceDetailBean = JSON.parseObject(msg,ServiceDetailBean.class);
                if(1==serviceDetailBean.getCode()){
                    String data = serviceDetailBean.getData();
                    // data holds nested JSON text, so it is parsed again into the same bean type
                    // to get the actual detail.
                    ServiceDetailBean serviceDetailBean2  = JSON.parseObject(data,ServiceDetailBean.class);
                    mVFIInterface.resultA(serviceDetailBean2);

                }else{
                    T.showShort(mActivity, serviceDetailBean.getMsg());
                }
                break;
            case  10012:
                ruleBean = JSON.parseObject(msg,RuleBean.class);
                if(1==ruleBean.getCode()){
                    String data = ruleBean.getData();
                    RuleBean rule   =  JSON.parseObject(data,RuleBean.class);
                    mVFIInterface.resultB(rule);

                }
                break;

            case  10009:
                baseBean = JSON.parseObject(msg,BaseBean.class);
                if(1==baseBean.getCode()){
                    String data = baseBean.getData();
                    List<String> list = JSON.parseArray(data,String.class);
                    mVFIInterface.resultC(list);

                }
                break;

            case  10010:
                baseBean = JSON.parseObject(msg,BaseBean.class);
                if(1==baseBean.getCode()){
                    mVFIInterface.resultD(baseBean.getData());

                }
                break;

            case  10039:
                ruleDetailBean = JSON.parseObject(msg,RuleDetailBean.class);
                if(1==ruleDetailBean.getCode()){
                    String data = ruleDetailBean.getData();
                    RuleDetailBean ruleDetail   =  JSON.parseObject(data,RuleDetailBean.class);
                    mVFIInterface.resultE(ruleDetail);

                }else {
                    T.showShort(mActivity, "查询失败");
                }
                break;
            default:
                break;
        }
    }

}
