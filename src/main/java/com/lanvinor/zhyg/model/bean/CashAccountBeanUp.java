/*
 * Holds one account's figures for a date: accountType, balance, and the amounts in and out, with
 * the BaseBean response fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 账户月统计
 */
public class CashAccountBeanUp extends BaseBean {
    private int accountType;
    /**
     * A String, so no date parsing or validation happens here.
     */
    private String date;
    /**
     * balance, amountIn and amountOut are each set on their own; nothing checks that they agree
     * with each other.
     */
    private double balance;
    private double amountIn;
    private double amountOut;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAmountIn() {
        return amountIn;
    }

    public void setAmountIn(double amountIn) {
        this.amountIn = amountIn;
    }

    public double getAmountOut() {
        return amountOut;
    }

    public void setAmountOut(double amountOut) {
        this.amountOut = amountOut;
    }
}
