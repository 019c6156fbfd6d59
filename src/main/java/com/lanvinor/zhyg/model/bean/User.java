/*
 * Holds the logged-in member's id, phone, names, avatar url, gender, birthday, level, bind flag
 * and an int named mineInfo, each with plain accessors.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 登录会员
 */
public class User extends BaseBean {
    private long memberId;
    private String mobilePhone;
    private String nickName;
    private String realName;
    private String picUrl;
    /**
     * gender and mineInfo are ints defaulting to 0 when unset; nothing here maps their values to
     * meanings.
     */
    private int gender;
    /**
     * birthday is a long and can be fed to DateUtils.timedate or timetmine, which read a long as
     * epoch milliseconds.
     */
    private long birthday;
    private String mMemberLevel;
    private String isBindId;
    private int mineInfo;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * The accessors keep the m prefix (getmMemberLevel), so JavaBeans-style introspection sees a
     * property named mMemberLevel.
     */
    public String getmMemberLevel() {
        return mMemberLevel;
    }

    public void setmMemberLevel(String mMemberLevel) {
        this.mMemberLevel = mMemberLevel;
    }

    /**
     * isBindId is a String, not a boolean, so compare its text with equals.
     */
    public String getIsBindId() {
        return isBindId;
    }

    public void setIsBindId(String isBindId) {
        this.isBindId = isBindId;
    }

    public int getMineInfo() {
        return mineInfo;
    }

    public void setMineInfo(int mineInfo) {
        this.mineInfo = mineInfo;
    }
}
