/*
 * Holds one featured item's picture URL, action code, content and url, with the BaseBean response
 * fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 首页优选；activityAtion 1 为 content 网页，2 为 url
 */
public class CarsChooseuwayBean extends BaseBean {
    private String picUrl;
    /**
     * The accessors do not check this value, so any int, including 0 when unset, passes through.
     */
    private int activityAtion;
    private String content;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getActivityAtion() {
        return activityAtion;
    }

    public void setActivityAtion(int activityAtion) {
        this.activityAtion = activityAtion;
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
