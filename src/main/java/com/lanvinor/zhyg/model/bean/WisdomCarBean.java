package com.lanvinor.zhyg.model.bean;

/**
 * 车源；字段都在 BuyCarBean 里，可作 buyCarBean 传给下单页
 */
public class WisdomCarBean extends BuyCarBean {
}
