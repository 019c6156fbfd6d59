/*
 * Holds the payment record of one order: the object number and type, the pay channel, the paid
 * amount, the status, the payment id and the update time. One getter turns the stored channel into
 * a display label.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 我的-查看订单交易状态
 * <p/>
 */
public class TransactionInformBean extends BaseBean {

    private long bizObjNo;//业务对象
    private String payChannel;//支付渠道
    private int bizObjType;//业务对象类型
    private double paidAmount;//实际支付金额
    private int payStatus;//支付状态
    private long paymentId;//支付流水号
    /**
     * updateTime is a long here, unlike the String time fields in ServiceOrderBean.
     */
    private long updateTime;//更新时间

    public long getBizObjNo() {
        return bizObjNo;
    }

    public void setBizObjNo(long bizObjNo) {
        this.bizObjNo = bizObjNo;
    }

    /**
     * Returns a label rather than the stored code: "integral" gives "消费积分", and any other value,
     * including null, gives "元". Calling equals on the literal keeps a null channel from throwing.
     */
    public String getPayChannel() {
        if("integral".equals(payChannel)){
            return "消费积分";
        }else{
            return "元";
        }
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public int getBizObjType() {
        return bizObjType;
    }

    public void setBizObjType(int bizObjType) {
        this.bizObjType = bizObjType;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
