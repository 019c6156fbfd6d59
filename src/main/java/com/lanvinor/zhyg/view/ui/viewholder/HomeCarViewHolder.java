/*
 * Fills a home-screen car card from a WisdomCarBean: the constructor caches the child views, and
 * bindView writes the name, a fixed discount label, the discounted price with a unit suffix, year
 * and engine, the model name and a remote picture. The picture URL is the shared image base plus
 * the bean's relative path. Glide loads it and shows a default drawable both while loading and
 * when the load fails.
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
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.utils.Utils;

public class HomeCarViewHolder extends BaseViewHolder {
    public ImageView carPicUrl;
    public TextView carName;
    public TextView carDisplacement;
    public TextView carType;
    public TextView tv_car_discount;
    public TextView tv_car_money;
    public LinearLayout ll_item_car;

    public HomeCarViewHolder(View view) {
        super(view);
        carPicUrl = (ImageView) view.findViewById(R.id.carPicUrl);
        carName = (TextView) view.findViewById(R.id.carName);
        carDisplacement = (TextView) view.findViewById(R.id.carDisplacement);
        carType = (TextView) view.findViewById(R.id.carType);
        tv_car_discount = (TextView) view.findViewById(R.id.tv_car_discount);
        tv_car_money = (TextView) view.findViewById(R.id.tv_car_money);
        ll_item_car= (LinearLayout) view.findViewById(R.id.ll_item_car);
    }

    public void bindView(Context context, WisdomCarBean wisdomCarBean, int position) {
        // Brand and series are concatenated with no separator, so any spacing must already be in
        // the bean's strings.
        carName.setText(wisdomCarBean.getBrandName() + wisdomCarBean.getSeriesName());
        tv_car_discount.setText("优惠价");
        // keepSecond formats the price, and the unit string is appended after a space.
        tv_car_money.setText(Utils.keepSecond(wisdomCarBean.getDisCountPrice()) + " 万");
        // Year and engine are joined the same way, with no separator between them.
        carDisplacement.setText(wisdomCarBean.getYear() + wisdomCarBean.getEngine());
        carType.setText(wisdomCarBean.getCarName());
        Glide.with(context).load(UrlConstants.imageUrl + wisdomCarBean.getDefaultPicUrl())
                .placeholder(R.drawable.home_car_default).error(R.drawable.home_car_default).into(carPicUrl);

    }


}
