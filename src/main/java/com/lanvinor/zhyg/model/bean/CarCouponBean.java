/*
 * Holds one coupon's number and value, with the BaseBean response fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 定金券
 */
public class CarCouponBean extends BaseBean {
    private String couponNo;
    /**
     * A double, so sums of coupon values can pick up binary rounding error.
     */
    private double couponValue;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }
}
