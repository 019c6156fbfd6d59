/*
 * Holds one car picture URL on top of the BaseBean fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 汽车图片
 */
public class CarPicBean extends BaseBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
