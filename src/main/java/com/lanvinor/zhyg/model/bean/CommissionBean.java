/*
 * Holds one account record: the balance before and after, the recorded value, type codes and a
 * business number. It adds a payout plan of total, obtained and remaining amounts, total and
 * obtained payout counts, and the amount per payout. It also carries a creation time, a row count
 * and two x-prefixed contact fields. The class only stores values; nothing here checks or derives
 * one amount from another.
 */
package com.lanvinor.zhyg.model.bean;

import java.util.Date;

public class CommissionBean  extends BaseBean {
    /**
     * 佣金数量 AGR 分享卡 EAMT 佣金
     */
    private double newValue;

    /**
     * 余额
     */
    private double oriValue;

    /**
     * Value of this record itself, held beside oriValue and newValue with no arithmetic linking
     * them.
     */
    private double recordValue;
    /**
     * 收益或消费
     */
    private int recordType;

    /**
     * Type codes are ints that read 0 until set; their meanings are not defined in this class.
     */
    private int accountType;

    private int bizType;

    /**
     * Business number as text, not a number type.
     */
    private String bizNo;
    /**
     * 总金额
     */
    private double totalAmount;

    /**
     * 收益金额
     */
    private double obtainedAmount;

    /**
     * 实际获得金额(剩余金额)
     */
    private double remainAmount;

    /**
     * 收益次数(一角钱算一次)
     */
    private int totalTimes;

    /**
     * 收益次数
     */
    private int obtainedTimes;

    /**
     * 每次收益
     */
    private double amountPerTime;

    /**
     * The setter keeps the caller's Date reference, so later changes to that Date show here.
     */
    private Date createTime;

    private int rowCount;

    /**
     * Accessors are named getxNickName and setxNickName, the form JavaBeans introspection maps to
     * property xNickName because the field's second letter is upper case.
     */
    private String xNickName;

    private String xMobilePhone;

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

    public double getNewValue() {
        return newValue;
    }

    public void setNewValue(double newValue) {
        this.newValue = newValue;
    }

    public double getOriValue() {
        return oriValue;
    }

    public void setOriValue(double oriValue) {
        this.oriValue = oriValue;
    }

    public double getRecordValue() {
        return recordValue;
    }

    public void setRecordValue(double recordValue) {
        this.recordValue = recordValue;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getObtainedAmount() {
        return obtainedAmount;
    }

    public void setObtainedAmount(double obtainedAmount) {
        this.obtainedAmount = obtainedAmount;
    }

    /**
     * Returned as stored; it is not recomputed from totalAmount minus obtainedAmount.
     */
    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getObtainedTimes() {
        return obtainedTimes;
    }

    public void setObtainedTimes(int obtainedTimes) {
        this.obtainedTimes = obtainedTimes;
    }

    public double getAmountPerTime() {
        return amountPerTime;
    }

    public void setAmountPerTime(double amountPerTime) {
        this.amountPerTime = amountPerTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
