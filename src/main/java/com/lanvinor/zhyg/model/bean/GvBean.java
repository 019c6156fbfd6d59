/*
 * Holds one picture entry with an image url, a title and a second-level url, all Strings. It is
 * Serializable and, unlike most beans here, does not extend BaseBean.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

public class GvBean implements Serializable{
    private String picurl;
    private String picTitle;
    private String secondLevelurl;

    public String getPicTitle() {
        return picTitle;
    }

    public void setPicTitle(String picTitle) {
        this.picTitle = picTitle;
    }

    public String getSecondLevelurl() {
        return secondLevelurl;
    }

    public void setSecondLevelurl(String secondLevelurl) {
        this.secondLevelurl = secondLevelurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
