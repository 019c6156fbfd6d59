/*
 * Holds an order's data before submission: the wrapper fields tempOrderUnSubmitted and
 * orderAddress, the item's title, sku name, prices and count, the order total and delivery fee,
 * and the delivery address split into id, contact, three region names and a street. Everything
 * sits in one flat class, so each layer fills only the fields it carries and the rest keep their
 * defaults.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 确认订单：外层 tempOrderUnSubmitted，其中 orderAddress 为收货地址
 */
public class SureOrderBean extends BaseBean {
    private String tempOrderUnSubmitted;
    private String orderAddress;
    private String itemTitle;
    private String skuName;
    /**
     * itemPrice, itemMarketPrice, orderAmount and deliveryFee are separate doubles; no total is
     * computed here, so orderAmount is whatever was set, not itemPrice times itemCount plus the
     * fee.
     */
    private double itemPrice;
    private double itemMarketPrice;
    /**
     * itemCount is an int defaulting to 0 when unset.
     */
    private int itemCount;
    private double orderAmount;
    private double deliveryFee;
    /**
     * addrId is a long defaulting to 0, so 0 cannot be told apart from an unset id.
     */
    private long addrId;
    private String contactPerson;
    private String contactMobile;
    /**
     * The address is stored as three region names plus addrStreet; joining them for display,
     * region by region then the street, is left to the caller.
     */
    private String addrRegion1Name;
    private String addrRegion2Name;
    private String addrRegion3Name;
    private String addrStreet;

    public String getTempOrderUnSubmitted() {
        return tempOrderUnSubmitted;
    }

    public void setTempOrderUnSubmitted(String tempOrderUnSubmitted) {
        this.tempOrderUnSubmitted = tempOrderUnSubmitted;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemMarketPrice() {
        return itemMarketPrice;
    }

    public void setItemMarketPrice(double itemMarketPrice) {
        this.itemMarketPrice = itemMarketPrice;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public long getAddrId() {
        return addrId;
    }

    public void setAddrId(long addrId) {
        this.addrId = addrId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getAddrRegion1Name() {
        return addrRegion1Name;
    }

    public void setAddrRegion1Name(String addrRegion1Name) {
        this.addrRegion1Name = addrRegion1Name;
    }

    public String getAddrRegion2Name() {
        return addrRegion2Name;
    }

    public void setAddrRegion2Name(String addrRegion2Name) {
        this.addrRegion2Name = addrRegion2Name;
    }

    public String getAddrRegion3Name() {
        return addrRegion3Name;
    }

    public void setAddrRegion3Name(String addrRegion3Name) {
        this.addrRegion3Name = addrRegion3Name;
    }

    public String getAddrStreet() {
        return addrStreet;
    }

    public void setAddrStreet(String addrStreet) {
        this.addrStreet = addrStreet;
    }
}
