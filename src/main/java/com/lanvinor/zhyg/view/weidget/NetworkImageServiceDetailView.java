package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;

/**
 * 商品详情轮播图页面：按完整的图片地址加载，整图显示。
 */
public class NetworkImageServiceDetailView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).error(R.drawable.default_image).into(imageView);
    }
}
