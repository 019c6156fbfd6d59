package com.lanvinor.zhyg.model.view;

import com.lanvinor.zhyg.model.bean.BaseBean;

/**
 * 支付
 */

public interface IPay {
    /**
     * @param baseBean 支付
     */
    void resultPay(BaseBean baseBean);
}
