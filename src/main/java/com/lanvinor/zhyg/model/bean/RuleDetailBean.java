/*
 * Holds the sku id and price found for a chosen specification; both are primitives and read 0 when
 * absent.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 按规格查到的 sku
 */
public class RuleDetailBean extends BaseBean {
    private long skuId;
    private double price;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
