/*
 * Describes one service card: id, listing status and time, bubble and detail text, price, title
 * and subtitle, picture url, and earnings as a total amount, a payout count and the amount per
 * payout. It stores values only and derives none of them from the others.
 */
package com.lanvinor.zhyg.model.bean;

public class HomeServiceCardBean  extends BaseBean {

    /**
     * 卡片id
     */
    private int cardId;
    /**
     * 卡上架状态
     */
    private int listStatus;

    /**
     * 上次上架时间
     */
    private String onListTime;

    /**
     * 气泡描述
     */
    private String memo;

    /**
     * 详细描述
     */
    private String description;

    /**
     * 价格
     */
    private double price;

    /**
     * 总的收益金额
     */
    private long valuesAmount;

    /**
     * 收益流水数量
     */
    private int profitTimes;

    /**
     * 卡的标题
     */
    private String cardTitle;
    /**
     * 每次收益金额(一角钱)
     */
    private double amountPerTime;

    /**
     * 图片连接地址
     */
    private String defaultPicUrl;

    /**
     * Subtitle kept apart from cardTitle; no code here joins them.
     */
    private String cardSubTitle;


    public String getCardSubTitle() {
        return cardSubTitle;
    }

    public void setCardSubTitle(String cardSubTitle) {
        this.cardSubTitle = cardSubTitle;
    }

    /**
     * The card id is an int here, unlike the long ids in other beans of this package.
     */
    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    /**
     * Status code as an int that reads 0 until set.
     */
    public int getListStatus() {
        return listStatus;
    }

    public void setListStatus(int listStatus) {
        this.listStatus = listStatus;
    }

    /**
     * Listing time is returned as raw text, not parsed.
     */
    public String getOnListTime() {
        return onListTime;
    }

    public void setOnListTime(String onListTime) {
        this.onListTime = onListTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * A long, unlike price and amountPerTime, so it holds whole numbers only; it is not summed
     * from profitTimes and amountPerTime here.
     */
    public long getValuesAmount() {
        return valuesAmount;
    }

    public void setValuesAmount(long valuesAmount) {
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

    public String getDefaultPicUrl() {
        return defaultPicUrl;
    }

    public void setDefaultPicUrl(String defaultPicUrl) {
        this.defaultPicUrl = defaultPicUrl;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }
}
