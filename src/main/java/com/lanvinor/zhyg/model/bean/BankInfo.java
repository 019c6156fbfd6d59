/*
 * Holds one bank card entry: two bank name fields, a card number and its last digits, a binding
 * id, a withdrawal amount, the holder's real name and an int picture value. It is Serializable and
 * every field is a plain getter and setter pair.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

public class BankInfo extends BaseBean implements Serializable{
    private String bankName;
    private String bankName2;
    private String bankCard;
    private String isBindId;
    /**
     * The amount travels as a String, so it must be parsed before any arithmetic.
     */
    private String withdrawMoney;
    private String bankNumberLast;
    /**
     * The only int field here; it reads 0 until set.
     */
    private int pic;
    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getBankNumberLast() {
        return bankNumberLast;
    }

    public void setBankNumberLast(String bankNumberLast) {
        this.bankNumberLast = bankNumberLast;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName2() {
        return bankName2;
    }

    public void setBankName2(String bankName2) {
        this.bankName2 = bankName2;
    }

    public String getIsBindId() {
        return isBindId;
    }

    public void setIsBindId(String isBindId) {
        this.isBindId = isBindId;
    }
}
