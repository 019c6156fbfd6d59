package com.lanvinor.zhyg.model.view;

import com.lanvinor.zhyg.model.bean.BaseBean;

/**
 * 我要钱 提现
 */

public interface ICashPay {
    /**
     * @param baseBean  我要钱 提现
     */
    void resultCashPay(BaseBean baseBean);
}
