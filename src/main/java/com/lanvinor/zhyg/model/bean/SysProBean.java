/*
 * Holds a notice's title, picture url and content as strings, each null until set; no formatting
 * or parsing of the content happens here.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 系统公告
 */
public class SysProBean extends BaseBean {
    private String title;
    private String picUrl;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
