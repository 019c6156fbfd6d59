/*
 * Carries an order's id and its deposit amount; both are primitives, so an absent value reads as 0
 * rather than null.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 汽车定金订单
 */
public class OrderBean extends BaseBean {
    private long orderId;
    private double earnestAmount;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(double earnestAmount) {
        this.earnestAmount = earnestAmount;
    }
}
