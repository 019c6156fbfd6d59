/*
 * Holds one service order as plain data: ids, status, card title and picture, amounts, counts and
 * time stamps, each with a getter and setter and no logic. Nothing in the bean links one field to
 * another, so values such as realPaid or lastProfitTime are only what the setters were last given.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 我的-服务订单详情
 * <p/>
 */
public class ServiceOrderBean extends BaseBean {

    /**
     * cardId and orderId are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long cardId;
    private long orderId;//订单的id
    /**
     * price is a boxed Double and reads null until it is set, and unboxing it into a double then
     * throws NullPointerException. realPayableAmount and realPaid behave the same way, unlike
     * valuesAmount and amountPerTime, which are primitives and read 0.0.
     */
    private Double price;//金额
    /**
     * carOrderStatus reads 0 until it is set, and the bean does not restrict its values.
     */
    private int carOrderStatus;
    private String cardTitle;
    private double valuesAmount;
    /**
     * profitTimes and amountPerTime are kept exactly as given, and no value in the bean is
     * computed from them.
     */
    private int profitTimes;
    private double amountPerTime;
    private int post;
    private String defaultPicUrl;
    /**
     * Every time field in this bean is a String, so each keeps whatever format its setter
     * received, and no parsing or ordering is done here.
     */
    private String cancelTime;
    /**
     * orderNo is a String kept apart from the numeric orderId, and neither is derived from the
     * other.
     */
    private String orderNo;
    private Double realPayableAmount;
    private Double realPaid;
    private String startProfitTime;
    private String lastProfitTime;
    private String paidTime;
    private String updateTime;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getCarOrderStatus() {
        return carOrderStatus;
    }

    public void setCarOrderStatus(int carOrderStatus) {
        this.carOrderStatus = carOrderStatus;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public double getValuesAmount() {
        return valuesAmount;
    }

    public void setValuesAmount(double valuesAmount) {
        this.valuesAmount = valuesAmount;
    }

    public int getProfitTimes() {
        return profitTimes;
    }

    public void setProfitTimes(int profitTimes) {
        this.profitTimes = profitTimes;
    }

    public double getAmountPerTime() {
        return amountPerTime;
    }

    public void setAmountPerTime(double amountPerTime) {
        this.amountPerTime = amountPerTime;
    }

    public int getPost() {
        return post;
    }

    public void setPost(int post) {
        this.post = post;
    }

    public String getDefaultPicUrl() {
        return defaultPicUrl;
    }

    public void setDefaultPicUrl(String defaultPicUrl) {
        this.defaultPicUrl = defaultPicUrl;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Double getRealPayableAmount() {
        return realPayableAmount;
    }

    public void setRealPayableAmount(Double realPayableAmount) {
        this.realPayableAmount = realPayableAmount;
    }

    public Double getRealPaid() {
        return realPaid;
    }

    public void setRealPaid(Double realPaid) {
        this.realPaid = realPaid;
    }

    public String getStartProfitTime() {
        return startProfitTime;
    }

    public void setStartProfitTime(String startProfitTime) {
        this.startProfitTime = startProfitTime;
    }

    public String getLastProfitTime() {
        return lastProfitTime;
    }

    public void setLastProfitTime(String lastProfitTime) {
        this.lastProfitTime = lastProfitTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
