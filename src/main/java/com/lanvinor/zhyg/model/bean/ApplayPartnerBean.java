/*
 * Holds one partner application response: the plan values diposit, profitTimes and amountPerTime,
 * the orderInfo text, and order fields flattened beside them. Through BaseBean it also carries
 * code, msg and data and is Serializable. Every member is a plain accessor, and no field is
 * computed from another.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 合伙人申请：外层为方案参数和 orderInfo，orderInfo 为订单本身
 */
public class ApplayPartnerBean extends BaseBean {
    /**
     * A String, unlike the numeric amountPerTime and price, so this class does no number parsing
     * for it.
     */
    private String diposit;
    private int profitTimes;
    private double amountPerTime;
    /**
     * Kept as a String, so its content stays unparsed text until a caller parses it.
     */
    private String orderInfo;
    private long orderId;
    private double price;
    /**
     * Set on its own; nothing here derives it from price or from profitTimes times amountPerTime.
     */
    private double orderAmount;
    private int orderStatus;
    /**
     * An int rather than a boolean; the accessors pass any value through unchanged, 0 when never
     * set.
     */
    private int isCarPic;
    private String carPic;
    /**
     * An int status code that this class stores without checking or interpreting.
     */
    private int censorStatus;
    private String payPic;

    public String getDiposit() {
        return diposit;
    }

    public void setDiposit(String diposit) {
        this.diposit = diposit;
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

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsCarPic() {
        return isCarPic;
    }

    public void setIsCarPic(int isCarPic) {
        this.isCarPic = isCarPic;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public int getCensorStatus() {
        return censorStatus;
    }

    public void setCensorStatus(int censorStatus) {
        this.censorStatus = censorStatus;
    }

    public String getPayPic() {
        return payPic;
    }

    public void setPayPic(String payPic) {
        this.payPic = payPic;
    }
}
