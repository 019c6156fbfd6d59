/*
 * Wraps a list of CashAccountBeanUp records in data1, keeping the caller's list reference, null
 * until set.
 */
package com.lanvinor.zhyg.model.bean;

import java.util.List;

public class CashAccountBeanUps extends BaseBean {
    private List<CashAccountBeanUp> data1;

    public List<CashAccountBeanUp> getData1() {
        return data1;
    }

    public void setData1(List<CashAccountBeanUp> data1) {
        this.data1 = data1;
    }
}
