package com.lanvinor.zhyg.model.bean;

/**
 * 生成汽车订单
 */
public class OrderCarNewBeean extends BaseBean {
}
