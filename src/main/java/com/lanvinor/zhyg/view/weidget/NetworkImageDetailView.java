/*
 * Banner page holder for car pictures: createView builds one center-cropped ImageView and keeps it
 * in a field, and UpdateUI loads into that same view the URL made by putting UrlConstants.imageUrl
 * before the bean's relative picUrl.
 */
package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.CarPicBean;

/**
 * 车辆详情轮播图页面：图片路径是相对 UrlConstants.imageUrl 的 picUrl。
 */
public class NetworkImageDetailView implements Holder<CarPicBean> {
    /**
     * Set by createView and used by UpdateUI, so createView must run first for each holder
     * instance.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, CarPicBean data) {
        // Glide shows default_image if the load fails.
        Glide.with(context).load(UrlConstants.imageUrl + data.getPicUrl()).error(R.drawable.default_image).into(imageView);
    }
}
