/*
 * Serializable city with a name, a code and its array of Area entries; getAreas returns the stored
 * array itself, so edits made through it change this city.
 */
package com.lanvinor.zhyg.view.weidget.city;

import java.io.Serializable;

/**
 * 城市，含其下的区/县（JSON 键 areas）。
 */
public class City implements Serializable {
    private String name;
    private String code;
    private Area[] areas;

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

    public Area[] getAreas() {
        return areas;
    }

    public void setAreas(Area[] areas) {
        this.areas = areas;
    }
}
