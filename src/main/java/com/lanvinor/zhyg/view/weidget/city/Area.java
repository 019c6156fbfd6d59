/*
 * Serializable district or county entry holding a display name and a code string, with plain
 * getters and setters.
 */
package com.lanvinor.zhyg.view.weidget.city;

import java.io.Serializable;

/**
 * 区/县
 */
public class Area implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
