/*
 * Holds a fee preview as four doubles, value, amount, revenueAmount and actualAmount, on top of
 * the BaseBean response fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 提现及红积分转现金的手续费预览
 */
public class IntegralShowBean extends BaseBean {
    private double value;
    /**
     * No relation between amount, revenueAmount and actualAmount is computed or checked here; each
     * holds only what was set.
     */
    private double amount;
    private double revenueAmount;
    private double actualAmount;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getRevenueAmount() {
        return revenueAmount;
    }

    public void setRevenueAmount(double revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }
}
