/*
 * A Gallery subclass that adds nothing, offering constructors for creation in code or from layout
 * XML.
 */
package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滑动的画廊（首页服务、现金账户卡片）
 */
public class DetialGallery extends Gallery {

    public DetialGallery(Context context) {
        super(context);
    }

    public DetialGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
