/*
 * A Glide transformation that rounds a bitmap's corners. The constructor turns a dp radius into
 * pixels, and transform passes the work to the shared static round helper with no margin.
 */
package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片，radius 单位 dp。
 */
public class CornersTransform extends BitmapTransformation {
    private float radius;

    public CornersTransform(Context context, float radius) {
        super(context);
        // Converts dp to pixels by screen density; for example, 5 dp at density 3 becomes 15 px.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // A margin of 0 makes the rounded rectangle cover the full bitmap.
        return round(pool, source, radius, 0);
    }

    /**
     * 把 source 画成四周留 margin 的圆角矩形，radius、margin 单位像素（RoundedCornersTransformation 也用它）
     */
    public static Bitmap round(BitmapPool pool, Bitmap source, float radius, float margin) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Reuses a pooled bitmap of the source's size when one is available, otherwise allocates
        // one; the output keeps the source size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // No shader matrix is set, so the image is drawn unscaled from the top left, and margin
        // only trims the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For example, a 100x80 source with margin 4 draws inside the rectangle from 4 to 96
        // across and 4 to 76 down.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache id, so results with different radii are cached
        // separately.
        return getClass().getName() + radius;
    }
}
