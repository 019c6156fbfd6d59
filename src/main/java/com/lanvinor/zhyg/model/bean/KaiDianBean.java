/*
 * Holds a title and content pair with the BaseBean response fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 开店介绍
 */
public class KaiDianBean extends BaseBean {
    private String title;
    /**
     * Stored as a plain String and not transformed here.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
