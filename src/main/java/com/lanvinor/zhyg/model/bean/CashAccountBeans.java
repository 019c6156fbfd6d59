/*
 * Wraps a list of CashAccountBean records in data1, storing and returning the same list reference.
 */
package com.lanvinor.zhyg.model.bean;

import java.util.List;

public class CashAccountBeans extends BaseBean {
    private List<CashAccountBean> data1;

    public List<CashAccountBean> getData1() {
        return data1;
    }

    public void setData1(List<CashAccountBean> data1) {
        this.data1 = data1;
    }
}
