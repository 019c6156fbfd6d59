/*
 * Holds one ledger record: its type, business type and number, amount, resulting value, creation
 * time, detail text and a counterpart's nickname and phone. It extends BaseBean, so it also
 * carries code, msg and data. Every member is a plain accessor.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 收支记录
 */
public class CashAccountBean extends BaseBean {
    /**
     * An int code that this class stores without checking.
     */
    private int recordType;
    private String bizType;
    private String bizNo;
    /**
     * recordValue and newValue are set independently; nothing here adds recordValue to a previous
     * balance to get newValue.
     */
    private double recordValue;
    private double newValue;
    /**
     * A raw long; no formatting happens here.
     */
    private long createTime;
    private String detail;
    private String xNickName;
    private String xMobilePhone;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The getter keeps a lower-case x after get, so a bean introspector derives the property name
     * xNickName, matching the field; getXNickName would give XNickName instead.
     */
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
