package com.lanvinor.zhyg.model.bean;

/**
 * 账户余额及收支明细：外层 balance/detail，detail 的 data 为记录
 */
public class MyCashAccountBean extends BaseBean {
    private double balance;
    private String detail;
    private int recordType;
    private String bizType;
    private String bizNo;
    private double recordValue;
    private double newValue;
    private long createTime;
    private String xNickName;
    private String xMobilePhone;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public double getRecordValue() {
        return recordValue;
    }

    public void setRecordValue(double recordValue) {
        this.recordValue = recordValue;
    }

    public double getNewValue() {
        return newValue;
    }

    public void setNewValue(double newValue) {
        this.newValue = newValue;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getxNickName() {
        return xNickName;
    }

    public void setxNickName(String xNickName) {
        this.xNickName = xNickName;
    }

    public String getxMobilePhone() {
        return xMobilePhone;
    }

    public void setxMobilePhone(String xMobilePhone) {
        this.xMobilePhone = xMobilePhone;
    }
}
