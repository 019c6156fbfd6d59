/*
 * Holds one points-exchange order: its ids, status, item and SKU names, picture, prices and
 * amounts, four timestamps, shipping details and a delivery contact and address. It extends
 * BaseBean, so it also carries code, msg and data and is Serializable. Every member is a plain
 * accessor with no validation, and no field is computed from another.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 积分兑换订单
 */
public class IntegralChangeBean extends BaseBean {
    /**
     * orderId is a long while orderNo is a String, so the two are kept and compared separately.
     */
    private long orderId;
    private String orderNo;
    /**
     * An int status code stored without checking; it reads 0 when unset.
     */
    private int orderStatus;
    private String itemName;
    private String skuName;
    private String picUrl;
    /**
     * No accessor derives orderAmount from price and quantity; for example, price 10.0 with
     * quantity 3 leaves orderAmount at whatever was set, not 30.0.
     */
    private double price;
    private double marketPrice;
    private int quantity;
    private double orderAmount;
    private double amount;
    /**
     * The four timestamps are Strings, unlike the long createTime in CashAccountBean, so no
     * parsing happens here, and an unset one stays null.
     */
    private String createTime;
    private String updateTime;
    private String paidTime;
    private String deliveredTime;
    /**
     * Shipping fields stay null until set, so callers reading them before shipment get null.
     */
    private String logisticsCompName;
    private String waybillNo;
    /**
     * The contact name and mobile are stored as given, without format checks.
     */
    private String contactPerson;
    private String contactMobile;
    /**
     * The address is kept as three region names plus a street, stored separately; this class never
     * joins them.
     */
    private String addrRegion1Name;
    private String addrRegion2Name;
    private String addrRegion3Name;
    private String addrStreet;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public String getLogisticsCompName() {
        return logisticsCompName;
    }

    public void setLogisticsCompName(String logisticsCompName) {
        this.logisticsCompName = logisticsCompName;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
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
