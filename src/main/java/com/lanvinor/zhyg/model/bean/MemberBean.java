/*
 * Holds a member-center response: the outer info and member texts, and beside them flattened
 * profile, identity, bank, points and order-count fields. It extends BaseBean, so it also carries
 * code, msg and data; every field is a String or a primitive, so Java serialization through
 * BaseBean covers them all. Every member is a plain accessor.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 会员中心：外层 info/member，member 为会员资料，info 为积分和订单数
 */
public class MemberBean extends BaseBean {
    /**
     * info and member are Strings, so any nested content stays unparsed text in this class.
     */
    private String info;
    private String member;
    /**
     * A long, independent of mobilePhone and nickName.
     */
    private long memberId;
    private String mobilePhone;
    private String nickName;
    private String picUrl;
    /**
     * An int code stored without checking; 0 when unset.
     */
    private int gender;
    /**
     * A raw long with no conversion; 0 when unset.
     */
    private long birthday;
    private int memberLevelId;
    /**
     * isSeller and isIdValid are ints while isBindId is a String, so each must be tested with its
     * own type.
     */
    private int isSeller;
    private int isIdValid;
    private String realName;
    private String idCardNo;
    /**
     * idCardPic1 and idCardPic2 are separate Strings, not an array.
     */
    private String idCardPic1;
    private String idCardPic2;
    private String isBindId;
    /**
     * bankCard and bankName are independent Strings, stored as given.
     */
    private String bankCard;
    private String bankName;
    /**
     * integral, carIntegral and consumerIntegral are each set on their own; none is a sum of the
     * others here.
     */
    private double integral;
    private double carIntegral;
    private double consumerIntegral;
    /**
     * An int count that this class never checks against any list.
     */
    private int orderCount;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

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

    public int getMemberLevelId() {
        return memberLevelId;
    }

    public void setMemberLevelId(int memberLevelId) {
        this.memberLevelId = memberLevelId;
    }

    public int getIsSeller() {
        return isSeller;
    }

    public void setIsSeller(int isSeller) {
        this.isSeller = isSeller;
    }

    public int getIsIdValid() {
        return isIdValid;
    }

    public void setIsIdValid(int isIdValid) {
        this.isIdValid = isIdValid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardPic1() {
        return idCardPic1;
    }

    public void setIdCardPic1(String idCardPic1) {
        this.idCardPic1 = idCardPic1;
    }

    public String getIdCardPic2() {
        return idCardPic2;
    }

    public void setIdCardPic2(String idCardPic2) {
        this.idCardPic2 = idCardPic2;
    }

    public String getIsBindId() {
        return isBindId;
    }

    public void setIsBindId(String isBindId) {
        this.isBindId = isBindId;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getCarIntegral() {
        return carIntegral;
    }

    public void setCarIntegral(double carIntegral) {
        this.carIntegral = carIntegral;
    }

    public double getConsumerIntegral() {
        return consumerIntegral;
    }

    public void setConsumerIntegral(double consumerIntegral) {
        this.consumerIntegral = consumerIntegral;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
