/*
 * Binds one system-information list item: a title text and a picture loaded through Glide with
 * rounded corners, falling back to a default drawable when the item has no picture URL. The
 * constructor looks up the child views once, and bindView then fills them each time the row is
 * shown.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.SysProBean;
import com.lanvinor.zhyg.utils.RoundedCornersTransformation;
import com.lanvinor.zhyg.utils.StringUtils;

/**
 * SysProHolder  系统资讯
 */
public class SysProHolder extends BaseViewHolder {
    public LinearLayout ll_buy_car, ll_sys_details;
    public ImageView iv_sys_pic;
    public TextView tv_sys_title;

    public SysProHolder(View itemView) {
        super(itemView);
        iv_sys_pic = (ImageView) itemView.findViewById(R.id.iv_sys_pic);
        tv_sys_title = (TextView) itemView.findViewById(R.id.tv_sys_title);

        ll_sys_details = (LinearLayout) itemView.findViewById(R.id.ll_sys_details);
        ll_buy_car = (LinearLayout) itemView.findViewById(R.id.ll_buy_car);
    }

    /**
     * Both branches apply the same rounded-corner transformation and one-second cross-fade, so an
     * item without a picture URL gets the default image in the same shape as a loaded one; a
     * failed download also ends on the default image.
     */
    public void bindView(Context context, SysProBean data, int position) {
        tv_sys_title.setText(data.getTitle());
        if (StringUtils.isNotBlank(data.getPicUrl())) {
            Glide.with(context)
                    .load(data.getPicUrl())
                    .bitmapTransform(new RoundedCornersTransformation(context, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.drawable.default_image)
                    .crossFade(1000)
                    .into(iv_sys_pic);
        } else {
            Glide.with(context)
                    .load(R.drawable.default_image)
                    .bitmapTransform(new RoundedCornersTransformation(context, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.drawable.default_image)
                    .crossFade(1000)
                    .into(iv_sys_pic);
        }

    }
}
