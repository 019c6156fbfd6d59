/*
 * ScrollView that forwards every scroll position change to one optional ScrollViewListener,
 * passing itself plus the new and old x and y offsets.
 */
package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.lanvinor.zhyg.myinterface.ScrollViewListener;

/**
 * 可监听滑动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the view scrolls like a plain ScrollView.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
