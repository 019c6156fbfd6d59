/*
 * Queries the service catalogue: filtered item searches, the full category list, banner images and
 * one service card's details. Every search variant uses request code 10007 and the same search URL
 * and differs only in which parameters it sets. Because of that, handleResponse cannot tell the
 * variants apart and delivers every search result through resultA. Categories go to resultB, while
 * banners (10076) and card details (10078) go to resultC tagged with their code. Every request
 * here passes false as the loading flag.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BannerItemBean;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.bean.ServiceBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务
 */
public class PService extends PBase {

    public PService(Activity activity, VTHInterface vthInterface) {
        mActivity = activity;
        mVTHInterface = vthInterface;
    }

    /**
     * 服务列表
     *
     * @param itemId
     * @param itemTitle
     * @param brandId
     * @param marketPrice
     * @param memo
     * @param seoKeyword
     * @param brandName
     * @param catId
     * @param catName
     * @param sellerName
     * @param priceMin
     * @param priceMax
     * @param pageNum
     * @param isSellingHot
     */
    public void serviceList(String itemId, String itemTitle, String brandId, String marketPrice, String memo, String seoKeyword, String brandName, String catId, String catName, String sellerName, String priceMin, String priceMax, int pageNum, int isSellingHot) {
        HashMap<String, String> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("itemTitle", itemTitle);
        map.put("brandId", brandId);
        // listStatus is "1" in every search variant in this class.
        map.put("listStatus", String.valueOf(1));
        map.put("marketPrice", marketPrice);
        map.put("memo", memo);
        map.put("seoKeyword", seoKeyword);
        map.put("brandName", brandName);
        map.put("catId", catId);
        map.put("catName", catName);
        map.put("pageNum", String.valueOf(pageNum));
        // The page size is fixed at 10 here and in searchList. serviceListSearch and
        // serviceListSort leave pageSize out of the map entirely.
        map.put("pageSize", String.valueOf(10));
        map.put("priceMax", priceMax);
        map.put("priceMin", priceMin);
        // isSellingHot is the only parameter serviceList sends that searchList does not.
        map.put("isSellingHot", String.valueOf(isSellingHot));
        map.put("sellerName", sellerName);
        doGet(10007, UrlConstants.RequestUrl.search, map, false);
    }

    /**
     * 按标题搜索
     *
     * @param itemTitle
     * @param pageNum
     */
    public void serviceListSearch(String itemTitle, int pageNum) {
        // Only title, listStatus and pageNum are set. The other filters are absent from the map
        // rather than present with empty values.
        HashMap<String, String> map = new HashMap<>();
        map.put("itemTitle", itemTitle);
        map.put("listStatus", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        doGet(10007, UrlConstants.RequestUrl.search, map, false);
    }

    /**
     * 按价格区间筛选
     *
     * @param priceMin
     * @param priceMax
     * @param pageNum
     */
    public void serviceListSort(String priceMin, String priceMax, int pageNum) {
        // This variant has the same map as serviceListSearch, but sends the price bounds instead
        // of the title.
        HashMap<String, String> map = new HashMap<>();
        map.put("listStatus", String.valueOf(1));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("priceMax", priceMax);
        map.put("priceMin", priceMin);
        doGet(10007, UrlConstants.RequestUrl.search, map, false);
    }

    /**
     * 服务搜索
     *
     * @param itemId
     * @param itemTitle
     * @param brandId
     * @param marketPrice
     * @param memo
     * @param seoKeyword
     * @param brandName
     * @param catId
     * @param catName
     * @param sellerName
     * @param priceMin
     * @param priceMax
     * @param pageNum
     */
    public void searchList(String itemId, String itemTitle, String brandId, String marketPrice, String memo, String seoKeyword, String brandName, String catId, String catName, String sellerName, String priceMin, String priceMax, int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("itemTitle", itemTitle);
        map.put("brandId", brandId);
        map.put("listStatus", String.valueOf(1));
        map.put("marketPrice", marketPrice);
        map.put("memo", memo);
        map.put("seoKeyword", seoKeyword);
        map.put("brandName", brandName);
        map.put("catId", catId);
        map.put("catName", catName);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("priceMax", priceMax);
        map.put("priceMin", priceMin);
        map.put("sellerName", sellerName);
        doGet(10007, UrlConstants.RequestUrl.search, map, false);
    }

    /**
     * 获取全部分类
     */
    public void allItemCat() {
        // The category list is requested with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        doGet(10022, UrlConstants.RequestUrl.allItemCat, map, false);
    }

    /**
     * 相关图片
     */
    public void itmeList() {
        HashMap<String, String> map = new HashMap<>();
        // The banner request is the only POST in this class; every other request is a GET.
        doPost(10076, UrlConstants.RequestUrl.itemBanner, map, false);
    }

    /**
     * 卡券详细信息
     */
    public void itmmServiceCard(String cardId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cardId", cardId);
        doGet(10078, UrlConstants.RequestUrl.serviceCardItem, map, false);
    }

    @Override
    void handleResponse(int requestCode, String response) {
        switch (requestCode) {
            // 服务
            case 10007:
                // The reply is unpacked in three steps. The outer bean's data string is parsed
                // again as a RowBean, and that bean's rows string is parsed as an array of
                // RowBean. A non-1 code or blank data both give the view an empty ArrayList
                // instead of a parsed list.
                RowBean rowBean = JSON.parseObject(response, RowBean.class);
                if (1 == rowBean.getCode()) {
                    String data = rowBean.getData();
                    if (StringUtils.isBlank(data)) {
                        List<RowBean> rowBeen = new ArrayList<RowBean>();
                        mVTHInterface.resultA(rowBeen);
                    } else {
                        RowBean rowBean1 = JSON.parseObject(data, RowBean.class);
                        String rows = rowBean1.getRows();
                        mVTHInterface.resultA(JSON.parseArray(rows, RowBean.class));
                    }
                } else {
                    List<RowBean> rowBeen = new ArrayList<RowBean>();
                    mVTHInterface.resultA(rowBeen);
                }

                break;
            case 10022:
                ServiceBean serviceBean = JSON.parseObject(response, ServiceBean.class);
                if (1 == serviceBean.getCode()) {
                    String data = serviceBean.getData();
                    // Blank category data on code 1 produces no callback and no toast.
                    if(StringUtils.isNotBlank(data)){
                        mVTHInterface.resultB(JSON.parseArray(data, ServiceBean.class));
                    }
                } else {
                    T.showShort(mActivity,serviceBean.getMsg());
                }
                break;
            case 10076:
                BannerItemBean bannerItemBean = JSON.parseObject(response, BannerItemBean.class);
                if (bannerItemBean.getCode() == 1) {
                    // Banner data reaches resultC unparsed. On failure the data is only written to
                    // the debug log, and the view receives nothing.
                    mVTHInterface.resultC(10076, bannerItemBean.getData());
                } else {
                    Log.d("svc", bannerItemBean.getData() + "");
                }
                break;
            case 10078:
                // Card details follow the banner pattern. On code 1 the raw data goes to resultC
                // under 10078; any other code is only logged.
                ServiceOrderBean serviceOrderBean = JSON.parseObject(response, ServiceOrderBean.class);
                if (1 == serviceOrderBean.getCode()) {
                    mVTHInterface.resultC(10078, serviceOrderBean.getData());
                } else {
                    Log.d("svc", serviceOrderBean.getData() + "");
                }
                break;

        }
    }

    @Override
    void handleError(int requestCode, String error) {
    }
}
