/*
 * Binds one car offer to a list row: a picture fetched from the image server, brand and series, a
 * model line, and market and discounted prices. The constructor caches the child views, and
 * bindView fills them from a WisdomCarBean.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.utils.Utils;

public class WisDomCarViewHolder extends BaseViewHolder {
    public ImageView defaultPicUrl;
    public TextView brandName, seriesName, marketPrice, disCountPrice, disCount;

    public WisDomCarViewHolder(View itemView) {
        super(itemView);
        defaultPicUrl = (ImageView) itemView.findViewById(R.id.defaultPicUrl);
        brandName = (TextView) itemView.findViewById(R.id.brandName);
        seriesName = (TextView) itemView.findViewById(R.id.seriesName);
        marketPrice = (TextView) itemView.findViewById(R.id.marketPrice);
        disCountPrice = (TextView) itemView.findViewById(R.id.disCountPrice);
        disCount = (TextView) itemView.findViewById(R.id.disCount);
    }

    public void bindView(Context context, WisdomCarBean data, int position, int selectPos) {
        // The stored picture path is appended to UrlConstants.imageUrl; the car drawable shows
        // while loading and stays if the load fails.
        Glide.with(context).load(UrlConstants.imageUrl + data.getDefaultPicUrl()).placeholder(R.drawable.car_default2x).error(R.drawable.car_default2x).into(defaultPicUrl);
        brandName.setText(data.getBrandName() + data.getSeriesName());
        seriesName.setText(data.getYear() + data.getEngine() + data.getCarName());
        // Only the market price gets the 万 suffix; the discount price is shown bare, labelled by
        // the fixed text set below.
        marketPrice.setText(Utils.keepSecond(data.getMarketPrice()) + "万");
        disCountPrice.setText(Utils.keepSecond(data.getDisCountPrice()));
        disCount.setText("优惠价");
    }
}
