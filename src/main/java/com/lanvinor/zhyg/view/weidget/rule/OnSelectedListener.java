/*
 * Callback given the rule name and the value just chosen in that rule's row.
 */
package com.lanvinor.zhyg.view.weidget.rule;

/**
 * 规格选择回调：key 为规格名称，value 为选中的规格值。
 */
public interface OnSelectedListener {
    void onSelected(String key, String value);
}
