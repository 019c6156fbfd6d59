/*
 * Glide bitmap transformation that hands the source, radius and margin to CornersTransform.round;
 * outWidth and outHeight are not passed on.
 */
package com.lanvinor.zhyg.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvinor.zhyg.view.weidget.CornersTransform;

/**
 * Glide 圆角（radius 单位像素，margin 为四周留白）
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private int mRadius;
    private int mMargin;
    private CornerType mCornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return CornersTransform.round(pool, source, mRadius, mMargin);
    }

    @Override
    public String getId() {
        // getId is the cache key, so all three settings appear in it and instances with equal
        // values share cached results; cornerType must be non-null or name() throws.
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ", cornerType=" + mCornerType.name() + ")";
    }
}
