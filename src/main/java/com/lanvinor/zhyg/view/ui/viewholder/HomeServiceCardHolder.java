/*
 * Shows a service card's picture. bindView loads the bean's default picture from the image base
 * URL, or a bundled default image when the path is blank.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;
import com.lanvinor.zhyg.utils.StringUtils;

public class HomeServiceCardHolder extends BaseViewHolder {
    public LinearLayout ll_service_card;
    public ImageView iv_service_card_img1;
    public HomeServiceCardHolder(View view) {
        super(view);
        ll_service_card= (LinearLayout) view.findViewById(R.id.ll_service_card);
        iv_service_card_img1= (ImageView) view.findViewById(R.id.iv_service_card_img1);
    }
    /**
     * The poison parameter and ll_service_card are not read here. A blank path sends the local
     * drawable through Glide, so a recycled card's earlier request is replaced instead of
     * finishing over the fallback.
     */
    public void bindView(Context context, HomeServiceCardBean homeServiceCardBean,int poison){
        if(StringUtils.isNotBlank(homeServiceCardBean.getDefaultPicUrl())){
            Glide.with(context).load(UrlConstants.imageUrl+homeServiceCardBean.getDefaultPicUrl()).error(R.drawable.default_image).into(iv_service_card_img1);
        }else{
            Glide.with(context).load(R.drawable.default_image).error(R.drawable.default_image).into(iv_service_card_img1);
        }
    }

}
