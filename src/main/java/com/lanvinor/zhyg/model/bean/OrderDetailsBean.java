/*
 * Holds the details of one car order as plain fields, each with a getter and setter and no logic
 * of its own. The fields cover the car's identity and specs, the list and discount prices, the
 * earnest amount and its balance, the amounts paid, and the picture paths of payment proofs.
 * Values go in through the setters and come out unchanged through the getters. The bean keeps no
 * rule linking one amount to another: nothing here works out the balance from the earnest, or the
 * paid amount from the price.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * <p/>
 * 订单详情
 */
public class OrderDetailsBean extends BaseBean {

    /*车辆id */
    private long carId;
    /*车辆名称 */
    private String carName;
    /*年份 */
    private long year;
    /*默认图片地址 */
    private String defaultPicUrl;
    /*排量 */
    private String engine;
    /*品牌名称 */
    private String brandName;
    /*车系名称*/
    private String seriesName;
    /*车商指导价*/
    private double marketPrice;
    /*抵用券抵用的金额*/
    private double disCountPrice;
    /*销量 */
    private int soldCount;
    /*优惠折扣 */
    private String discount;
    /*定金 */
    private Double earnestAmount;
    /*车辆实际支付的金额 */
    private Double realAmount;
    /*定金余款 */
    private Double earnestBalance;
    /*定金余款支付方式 */
    private int balanceType;
    /*补差价支付凭证图片 */
    private String balancePayPic;
    /*付车款凭证图片 */
    private String buyCarPic;
    /*付定金凭证图片 */
    private String payPic;

    /*定金比例 */
    private String earnestRatio;
    /*实付车款*/
    private double realCarAmount;

    /**
     * realCarAmount is a primitive double, so an unset value reads as 0.0, whereas realAmount
     * below is a boxed Double that reads as null.
     */
    public double getRealCarAmount() {
        return realCarAmount;
    }

    public void setRealCarAmount(double realCarAmount) {
        this.realCarAmount = realCarAmount;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * The year is kept as a long, not a date, and no range check is made here.
     */
    public long getYear() {
        return year;
    }

    public void setYear(long year) {
        this.year = year;
    }

    public String getDefaultPicUrl() {
        return defaultPicUrl;
    }

    public void setDefaultPicUrl(String defaultPicUrl) {
        this.defaultPicUrl = defaultPicUrl;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * disCountPrice is a numeric amount, separate from the String discount below; neither getter
     * derives its value from the other.
     */
    public double getDisCountPrice() {
        return disCountPrice;
    }

    public void setDisCountPrice(double disCountPrice) {
        this.disCountPrice = disCountPrice;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns null when the earnest was never set, and assigning that result to a double unboxes
     * it and throws NullPointerException; getRealAmount and getEarnestBalance behave the same way.
     */
    public Double getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(Double earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public Double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    public Double getEarnestBalance() {
        return earnestBalance;
    }

    public void setEarnestBalance(Double earnestBalance) {
        this.earnestBalance = earnestBalance;
    }

    /**
     * balanceType reads 0 until it is set, and the bean gives no meaning to any of its values.
     */
    public int getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalancePayPic() {
        return balancePayPic;
    }

    public void setBalancePayPic(String balancePayPic) {
        this.balancePayPic = balancePayPic;
    }

    public String getBuyCarPic() {
        return buyCarPic;
    }

    public void setBuyCarPic(String buyCarPic) {
        this.buyCarPic = buyCarPic;
    }

    public String getPayPic() {
        return payPic;
    }

    public void setPayPic(String payPic) {
        this.payPic = payPic;
    }

    /**
     * The ratio is stored as text, so a caller doing arithmetic must parse it first; for example
     * Double.parseDouble("0.2") gives 0.2.
     */
    public String getEarnestRatio() {
        return earnestRatio;
    }

    public void setEarnestRatio(String earnestRatio) {
        this.earnestRatio = earnestRatio;
    }
}
