/*
 * Callback receiving the entered password code once input is complete.
 */
package com.lanvinor.zhyg.view.weidget.pay;

public interface OnPasswordInputFinish {
    void inputFinish(String code);
}
