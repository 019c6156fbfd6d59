/*
 * Holds one goods item's id, title, subtitle, selling price, market price and picture url for
 * display.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 商品详情
 */
public class ServiceDetailBean extends BaseBean {
    /**
     * itemId is a long and reads 0 until set.
     */
    private long itemId;
    private String itemTitle;
    private String itemSubTitle;
    /**
     * Both prices are primitive doubles, so unset values read 0.0; Utils.formartDouble or
     * keepSecond turn them into text, e.g. 199.5 becomes "199.50" or "199.5".
     */
    private double price;
    private double marketPrice;
    private String picUrl;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemSubTitle() {
        return itemSubTitle;
    }

    public void setItemSubTitle(String itemSubTitle) {
        this.itemSubTitle = itemSubTitle;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
