/*
 * Carries one product spec as plain fields, each read and written through a getter and setter with
 * no checks. The fields are the item title, the seller item code, the SKU id, the weight, the
 * selected prop id and name, and the list of prop values.
 */
package com.lanvinor.zhyg.model.bean;

import java.util.List;

/**
 * 项目名称：zhyg-app
 * 包名：com.lanvinor.zhyg.model.bean
 * 商品规格
 */
public class RuleBean extends BaseBean{
    private String itemTitle; //商品标题
    private String sellerItemNo; //商家商品编码
    private String skuId;//skuId
    private double weight; //重量
    private String prop;//选中的类型id
    private String propName;//选中的类型名称
    private List<String> propVal;//属性值

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getSellerItemNo() {
        return sellerItemNo;
    }

    public void setSellerItemNo(String sellerItemNo) {
        this.sellerItemNo = sellerItemNo;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public List<String> getPropVal() {
        return propVal;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show
     * through getPropVal; null is accepted and returned as is.
     */
    public void setPropVal(List<String> propVal) {
        this.propVal = propVal;
    }
}
