/*
 * Describes one car on offer together with its booking: identity and display text, market and
 * discount prices, booking status and order id, and deposit figures for the payment step. Prices
 * and deposit amounts are doubles, while the discount, year, sold count and ratio are Strings.
 * Each field is only stored and returned; none is computed from another, so callers keep them
 * consistent.
 */
package com.lanvinor.zhyg.model.bean;

public class BuyCarBean extends BaseBean {
    /**汽车ID**/
    private long carId;
    /**车图片**/
    private String defaultPicUrl;
    /**车名称**/
    private String carName;
    /**
     * Series and brand names are separate from carName; nothing here joins them.
     */
    private String seriesName;//车系名称
    private String brandName;//车品牌名称

    private String engine;//汽车排量(1.0T 自动四驱-智能版)
    private String year;//最新款还是什么款
    /**
     * Discount text, kept apart from disCountPrice; no code here ties the two together.
     */
    private String disCount;
    private double marketPrice;//市场价格
    private double disCountPrice;//折扣价
    /**
     * 折扣
     **/
    private String list;
    /**
     * 预定状态
     */
    private int orderStatus;
    /**订单编号**/
    private long orderId;
    /**
     * Raw time text; no parsing or formatting happens in this class.
     */
    private String updateTime;
/**已售数量**/
    private String soldCount;
/**最大可抵扣花费**/
    private double diposit;

    /**车支付预定信息**/
    private double  earnestAmount;//保证金
    /**
     * Ratio as text, separate from earnestAmount; neither is derived from the other here.
     */
    private String earnestRatio;//比例
    private String  buyCarPic;
    private String  payPic;

    /**
     * Set by the caller, not computed from earnestAmount or the prices.
     */
    private double earnestBalance; //待支付的钱

    public double getEarnestBalance() {
        return earnestBalance;
    }

    public void setEarnestBalance(double earnestBalance) {
        this.earnestBalance = earnestBalance;
    }

    public String getDisCount() {
        return disCount;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }

    /**
     * Returns a single String despite the name; the field's own comment calls it the discount.
     */
    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * A double that reads 0.0 until set; nothing compares it with the prices.
     */
    public double getDiposit() {
        return diposit;
    }

    public void setDiposit(double diposit) {
        this.diposit = diposit;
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

    public double getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(double earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public String getEarnestRatio() {
        return earnestRatio;
    }

    public void setEarnestRatio(String earnestRatio) {
        this.earnestRatio = earnestRatio;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getDisCountPrice() {
        return disCountPrice;
    }

    public void setDisCountPrice(double disCountPrice) {
        this.disCountPrice = disCountPrice;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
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

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Booking status as an int code that reads 0 until set; its values are not defined here.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }
}
