package com.lanvinor.zhyg.model.view;

import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;

/**
 * 申请成为合伙人-提交订单后 上传凭证
 */

public interface IGetPartnerOrder {
    /**
     * @param applayPartnerBean 申请成为合伙人-提交订单后 上传凭证
     */
    void getPartnerOrder(ApplayPartnerBean applayPartnerBean);
}
