/*
 * Serializable province with a name, a code and an array of City entries in citys; getCitys
 * returns the stored array itself, so edits made through it change this province.
 */
package com.lanvinor.zhyg.view.weidget.city;

import java.io.Serializable;

/**
 * 省份，含其下的城市（JSON 键 citys）。
 */
public class Province implements Serializable {
    private String name;
    private String code;
    private City[] citys;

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

    public City[] getCitys() {
        return citys;
    }

    public void setCitys(City[] citys) {
        this.citys = citys;
    }
}
