package com.lanvinor.zhyg.model.view;

import com.lanvinor.zhyg.model.bean.BaseBean;

/**
 * 找回支付密码第一步:发送验证码
 */

public interface ITreadResetPwd {
    /**
     * @param baseBean 找回支付密码，第一步发送验证码。
     */
    void treadResetPwd(BaseBean baseBean);
}
