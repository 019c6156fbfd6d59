/*
 * Carries one saved address: contact name and phone, three region levels each given as an id and a
 * name, a street line and a default flag. It is Serializable and overrides getData and setData so
 * that data lives in this class's own field. No accessor validates or links its values; they are
 * stored as given.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

public class AddrssBean extends BaseBean implements Serializable{
    /**
     * getData and setData below read and write this field rather than anything BaseBean keeps.
     */
    private String data;

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }

    /**
     * A long id that reads 0 until set.
     */
    private long addrId;

    /** 联系人姓名 */
    private String contactPerson;

    /** 联系人手机电话 */
    private String contactMobile;

    /** 各级地区的id */
    private long addrRegion1Id;
    private long addrRegion2Id;
    private long addrRegion3Id;
    /**
     * Each name pairs with the id of the same level number; nothing here checks that a pair
     * matches.
     */
    private String addrRegion1Name;
    private String addrRegion2Name;
    private String addrRegion3Name;
    /**
     * Street part that follows the three region names.
     */
    private String addrStreet;

    /** 是否默认地址 */
    private int isDefault;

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

    public long getAddrRegion1Id() {
        return addrRegion1Id;
    }

    public void setAddrRegion1Id(long addrRegion1Id) {
        this.addrRegion1Id = addrRegion1Id;
    }

    public String getAddrRegion2Name() {
        return addrRegion2Name;
    }

    public void setAddrRegion2Name(String addrRegion2Name) {
        this.addrRegion2Name = addrRegion2Name;
    }

    public long getAddrRegion2Id() {
        return addrRegion2Id;
    }

    public void setAddrRegion2Id(long addrRegion2Id) {
        this.addrRegion2Id = addrRegion2Id;
    }

    public String getAddrRegion3Name() {
        return addrRegion3Name;
    }

    public void setAddrRegion3Name(String addrRegion3Name) {
        this.addrRegion3Name = addrRegion3Name;
    }

    public long getAddrRegion3Id() {
        return addrRegion3Id;
    }

    public void setAddrRegion3Id(long addrRegion3Id) {
        this.addrRegion3Id = addrRegion3Id;
    }

    public String getAddrStreet() {
        return addrStreet;
    }

    public void setAddrStreet(String addrStreet) {
        this.addrStreet = addrStreet;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Takes any int; the code gives the value no meaning beyond storing it.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
