/*
 * Collects registration form values as plain strings with getters and setters. It implements
 * Serializable, so an instance can travel whole in an Intent extra or Bundle between screens; each
 * field stays null until its setter is called.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

/**
 * 注册信息
 */
public class RegisterBean implements Serializable {
    private String mobilePhone;
    private String memberName;
    private String password;
    private String address;
    /**
     * referencePhone is kept apart from mobilePhone and stays null when no referrer is set.
     */
    private String referencePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReferencePhone() {
        return referencePhone;
    }

    public void setReferencePhone(String referencePhone) {
        this.referencePhone = referencePhone;
    }
}
