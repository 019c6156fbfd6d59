package com.lanvinor.zhyg.model.view;

/**
 * 项目名称：zhyg-app
 * 包名：com.lanvinor.zhyg.model.view
 * 加签
 */
public interface ISign {
    /**
     * @param sign 加签
     */
    void resultCashPay(String sign);
}
