/*
 * Binds one brand cell: the icon, plus a name whose colour marks the selected position. Position 0
 * shows a local drawable id taken from the bean, and every other position loads the brand logo by
 * URL through Glide.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BrandBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.utils.StringUtils;

public class BrandViewHolder extends BaseViewHolder {
    public ImageView brand_icon;
    public TextView brand_name;

    public BrandViewHolder(View itemView, MyItemOnClickListener itemOnClickListener) {
        super(itemView);
        brand_icon = (ImageView) itemView.findViewById(R.id.brand_icon);
        brand_name = (TextView) itemView.findViewById(R.id.brand_name);
    }

    public void bindView(Context context, BrandBean brandBean, int position, int selectedPosition) {
        // Only the cell whose position equals selectedPosition is drawn in the highlight colour;
        // all others are reset to black.
        if (position == selectedPosition) {
            brand_name.setTextColor(context.getResources().getColor(R.color.ff6600));
        } else {
            brand_name.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Cancels any Glide load still attached to this reused ImageView, so a late image from an
        // earlier row cannot overwrite the resource or fallback set below.
        Glide.clear(brand_icon);
        if (position == 0) {
            brand_icon.setImageResource(brandBean.getImageId());
        } else {
            if (StringUtils.isNotBlank(brandBean.getLogoPicUrl())) {
                // The logo path is appended to UrlConstants.imageUrl. A failed load falls back to
                // ar_img, and so does a blank path, without calling Glide.
                Glide.with(context)
                        .load(UrlConstants.imageUrl + brandBean.getLogoPicUrl())
                        .error(R.drawable.ar_img)
                        .into(brand_icon);
            } else {
                brand_icon.setImageResource(R.drawable.ar_img);
            }
        }

        brand_name.setText(brandBean.getBrandName());
    }
}
