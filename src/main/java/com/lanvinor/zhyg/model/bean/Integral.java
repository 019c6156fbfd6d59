/*
 * Holds one points range as a value and two bounds; it is Serializable directly rather than
 * through BaseBean.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

/**
 * 积分区间
 */
public class Integral implements Serializable {
    private String value;
    /**
     * The bounds are Strings, so numeric comparison needs parsing by the caller, and no order
     * between them is checked.
     */
    private String priceMin;
    private String priceMax;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
