/*
 * Describes a reservation entry with the car's brand, series, picture and prices plus the store's
 * name, street, phone and coordinates, alongside the wrapper fields list and disCount. The store
 * fields carry the same names as those in StoreBean.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 我的预约：外层 list/disCount
 */
public class SbuscribeListBean extends BaseBean {
    private String list;
    private String disCount;
    private String brandName;
    private String seriesName;
    private String defaultPicUrl;
    /**
     * marketPrice and disCountPrice are boxed Double, so they stay null when unset; unboxing a
     * null one into a double throws NullPointerException, so check before arithmetic.
     */
    private Double marketPrice;
    private Double disCountPrice;
    /**
     * reservationTime is a String; DateUtils.timet can turn a millisecond string into text but
     * throws NumberFormatException on anything non-numeric.
     */
    private String reservationTime;
    private String storeName;
    private String addrStreet;
    private String contactMobile;
    /**
     * latitude and longitude are primitive doubles, unlike the prices, so a missing coordinate
     * reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getDisCount() {
        return disCount;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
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

    public String getDefaultPicUrl() {
        return defaultPicUrl;
    }

    public void setDefaultPicUrl(String defaultPicUrl) {
        this.defaultPicUrl = defaultPicUrl;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Double getDisCountPrice() {
        return disCountPrice;
    }

    public void setDisCountPrice(Double disCountPrice) {
        this.disCountPrice = disCountPrice;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddrStreet() {
        return addrStreet;
    }

    public void setAddrStreet(String addrStreet) {
        this.addrStreet = addrStreet;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
