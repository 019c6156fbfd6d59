/*
 * Shows a car spec's logo and name from a CarConfigure. The click listener passed to the
 * constructor and the chosePositon argument to bindView are not read.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.CarConfigure;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.utils.StringUtils;

public class SpecsViewHolder extends BaseViewHolder {
    public ImageView specs_logo;
    public TextView specs_name;

    public SpecsViewHolder(View itemView, MyItemOnClickListener itemOnClickListener) {
        super(itemView);
        specs_logo= (ImageView) itemView.findViewById(R.id.specs_logo);
        specs_name= (TextView) itemView.findViewById(R.id.specs_name);

    }

    public void bindView(Context context, CarConfigure carConfigure, int position,int chosePositon){
        // With a logo path, Glide loads it from the image base URL and falls back to the bundled
        // icon if the load fails.
        if (StringUtils.isNotBlank(carConfigure.getSpecLogo())){
            Glide.with(context).load(UrlConstants.imageUrl+carConfigure.getSpecLogo()).error(R.drawable.car_buying_i_n).into(specs_logo);
        }else{
            // With no path, Glide.clear cancels any request still pending on this recycled view.
            // That request then cannot finish later and replace the icon set on the next line.
            Glide.clear(specs_logo);
            specs_logo.setImageResource(R.drawable.car_buying_i_n);
        }
        specs_name.setText(carConfigure.getSpecName());
    }

}
