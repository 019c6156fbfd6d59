package com.lanvinor.zhyg.model.view;

import com.lanvinor.zhyg.model.bean.BaseBean;

/**
 * 我要钱
 */

public interface ICashCheck {
    /**
     * @param baseBean 我要钱- 验证
     */
    void resultCashCheck(BaseBean baseBean);
}
