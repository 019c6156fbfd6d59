package com.lanvinor.zhyg.model.view;

/**
 * recycleview点击事件
 */

public interface ItemClick {
    /**
     * @param t item
     * @param i 行坐标
     */
    void itemClick(Object t, int i);
}
