/*
 * Holds one price range as a label and two bounds; it neither extends BaseBean nor is
 * Serializable.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 价格区间
 */
public class DiscountBean {
    private String context;
    /**
     * Both bounds are Strings, so comparing them needs parsing first, and nothing here checks that
     * priceMin is no greater than priceMax.
     */
    private String priceMin;
    private String priceMax;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }
}
