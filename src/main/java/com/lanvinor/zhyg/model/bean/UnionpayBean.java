/*
 * Carries an order id and its type for a payment request; orderType is a String while orderId is a
 * long reading 0 when unset.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 银联支付
 */
public class UnionpayBean extends BaseBean {
    private long orderId;
    private String orderType;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
