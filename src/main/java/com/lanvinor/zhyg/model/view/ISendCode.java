package com.lanvinor.zhyg.model.view;

import com.lanvinor.zhyg.model.bean.BaseBean;

/**
 * 发送验证码
 */

public interface ISendCode {
    /**
     * @param baseBean 发送验证码
     */
    void sendCode(BaseBean baseBean);
}
