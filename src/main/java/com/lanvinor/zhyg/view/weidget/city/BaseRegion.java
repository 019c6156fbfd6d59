/*
 * Serializable holder for an array of Province objects, read and replaced through a plain getter
 * and setter without copying.
 */
package com.lanvinor.zhyg.view.weidget.city;

import java.io.Serializable;

/**
 * a base region object
 */
public class BaseRegion implements Serializable {
    private Province[] provinces;

    public Province[] getProvinces() {
        return provinces;
    }

    public void setProvinces(Province[] provinces) {
        this.provinces = provinces;
    }
}
