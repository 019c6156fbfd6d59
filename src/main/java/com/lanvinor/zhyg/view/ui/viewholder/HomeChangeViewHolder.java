/*
 * Loads one image into a home-screen tile from a CarsChooseuwayBean. The two title views and ll_fg
 * are looked up in the constructor, but bindView does not fill them.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.CarsChooseuwayBean;
import com.lanvinor.zhyg.utils.StringUtils;

public class HomeChangeViewHolder extends BaseViewHolder {
    public ImageView iv_change;
    public TextView tv_change_titel1;
    public TextView tv_change_titel2;
    public LinearLayout ll_fg;

    public HomeChangeViewHolder(View view) {
        super(view);
        iv_change= (ImageView) view.findViewById(R.id.iv_change);
        tv_change_titel1= (TextView) view.findViewById(R.id.tv_change_titel1);
        tv_change_titel2= (TextView) view.findViewById(R.id.tv_change_titel2);
        ll_fg= (LinearLayout) view.findViewById(R.id.ll_fg);
    }

    public void bindView(Context context, CarsChooseuwayBean carsChooseuwayBean, int position){
        // A blank path is not sent to the server. The bundled drawable goes through Glide instead,
        // so Glide still manages this ImageView. Any earlier request for this recycled view is
        // then replaced rather than finishing later over the fallback.
        if(StringUtils.isNotBlank(carsChooseuwayBean.getPicUrl())){
            Glide.with(context).load(UrlConstants.imageUrl+carsChooseuwayBean.getPicUrl()).error(R.drawable.cys_2img).into(iv_change);
        }else{
            Glide.with(context).load(R.drawable.cys_2img).error(R.drawable.cys_2img).into(iv_change);
        }
    }

}
