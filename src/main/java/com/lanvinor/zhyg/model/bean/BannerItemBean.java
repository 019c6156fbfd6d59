/*
 * Holds one banner entry's picture URL, type code, content and url, plus the code, msg and data
 * inherited from BaseBean.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 轮播图
 */
public class BannerItemBean extends BaseBean {
    private String picUrl;
    /**
     * An int code passed through as stored; this class does not interpret it, and it reads 0 when
     * unset.
     */
    private int advertIsEmentType;
    private String content;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getAdvertIsEmentType() {
        return advertIsEmentType;
    }

    public void setAdvertIsEmentType(int advertIsEmentType) {
        this.advertIsEmentType = advertIsEmentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
