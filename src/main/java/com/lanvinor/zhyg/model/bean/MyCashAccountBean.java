/*
 * Holds the account balance as a double on top of the fields inherited from CashAccountBean; an
 * unset balance reads as 0.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 账户余额及收支明细：外层 balance/detail，detail 的 data 为记录
 */
public class MyCashAccountBean extends CashAccountBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
