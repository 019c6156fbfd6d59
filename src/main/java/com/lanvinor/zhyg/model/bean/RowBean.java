/*
 * Puts the list wrapper field rows and the per-item fields (sku id, title, two prices, picture
 * url) in one class, so a single type serves both layers of the goods data.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 商品列表：外层 rows 为商品数组
 */
public class RowBean extends BaseBean {
    private String rows;
    private long skuId;
    private String title;
    /**
     * price and marketPrice are primitives, so a missing price reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    private double price;
    private double marketPrice;
    private String picUrl;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
