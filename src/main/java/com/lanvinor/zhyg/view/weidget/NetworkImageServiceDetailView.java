/*
 * Reuses the parent's view creation and loading but switches the scale type to FIT_CENTER, so the
 * whole image shows inside the page.
 */
package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 商品详情轮播图页面：按完整的图片地址加载，整图显示。
 */
public class NetworkImageServiceDetailView extends NetworkImageHolderView {

    @Override
    public View createView(Context context) {
        ImageView imageView = (ImageView) super.createView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
