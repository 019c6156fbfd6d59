/*
 * Holds a picture url and two title Strings for one item; it is Serializable with plain accessors
 * and no BaseBean parent.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

public class HomeChangeBean implements Serializable{
    private String picUrl;
    /**
     * The two titles are independent; no code here combines them.
     */
    private String changeTitel1;
    private String changeTitel2;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getChangeTitel1() {
        return changeTitel1;
    }

    public void setChangeTitel1(String changeTitel1) {
        this.changeTitel1 = changeTitel1;
    }

    public String getChangeTitel2() {
        return changeTitel2;
    }

    public void setChangeTitel2(String changeTitel2) {
        this.changeTitel2 = changeTitel2;
    }
}
