package com.lanvinor.zhyg.myinterface;

import android.widget.ScrollView;

/**
 * ScrollView 滑动监听接口
 */
public interface ScrollViewListener {
    /**
     * @param scrollView ScrollView 对象
     * @param x 当前 ScrollView 滑动到的x坐标
     * @param y 当前 ScrollView 滑动到的y坐标
     * @param oldx 之前 ScrollView 滑动到的x坐标
     * @param oldy 之前 ScrollView 滑动到的y坐标
     */
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);

}
