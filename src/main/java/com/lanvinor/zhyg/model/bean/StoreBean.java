/*
 * Describes a store with its id, name, street, phone and coordinates, plus a selected flag that
 * starts false and changes only through setSelected.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 门店
 */
public class StoreBean extends BaseBean {
    /**
     * storeId is a String, unlike the long ids in the other beans, so compare ids with equals
     * rather than ==.
     */
    private String storeId;
    private String storeName;
    private String addrStreet;
    private String contactMobile;
    /**
     * Coordinates read 0.0 when unset, which is a real point, so test for absence before plotting.
     */
    private double latitude;
    private double longitude;
    private boolean selected;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
