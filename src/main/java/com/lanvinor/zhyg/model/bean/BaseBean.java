/*
 * Carries the code, msg and data common to every bean that extends it; implementing Serializable
 * here makes those subclasses serializable along with their own fields.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

/**
 * 响应外壳：code 1 为成功，data 为 JSON 文本
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Held as a String; this class does not parse it.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
