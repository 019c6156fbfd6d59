/*
 * Renders one reservation row from a SbuscribeListBean: the vehicle picture and name, market and
 * discounted prices, the discount text, the reservation time, the contact phone, the store name
 * and the street. bindView also hides firstView on the first row only. check_map is looked up but
 * not wired to anything here, and chosePositon is not read.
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
import com.lanvinor.zhyg.model.bean.SbuscribeListBean;
import com.lanvinor.zhyg.utils.Utils;

public class SubscribeListViewHolder extends BaseViewHolder {
    private ImageView specs_logo;
    private TextView detail_name;
    private TextView marketPrice;
    private TextView disCount;
    private TextView disCountPrice;
    private TextView reservationTime;
    private TextView contactMobile;
    private TextView storeName;
    private TextView addrStreet;
    private LinearLayout check_map;
    private View firstView;

    public SubscribeListViewHolder(View itemView) {
        super(itemView);
        specs_logo = (ImageView) itemView.findViewById(R.id.specs_logo);
        detail_name = (TextView) itemView.findViewById(R.id.detail_name);
        marketPrice = (TextView) itemView.findViewById(R.id.marketPrice);
        disCount = (TextView) itemView.findViewById(R.id.disCount);
        disCountPrice = (TextView) itemView.findViewById(R.id.disCountPrice);
        reservationTime = (TextView) itemView.findViewById(R.id.reservationTime);
        contactMobile = (TextView) itemView.findViewById(R.id.contactMobile);
        storeName = (TextView) itemView.findViewById(R.id.storeName);
        addrStreet = (TextView) itemView.findViewById(R.id.addrStreet);
        check_map = (LinearLayout) itemView.findViewById(R.id.check_map);
        firstView = itemView.findViewById(R.id.firstView);

    }

    public void bindView(Context context, SbuscribeListBean sbuscribeListBean, int position, int chosePositon) {
        // Both branches set visibility because holders are recycled. A holder first bound at
        // position 0 and later reused lower in the list must show the view again.
        if (position == 0) {
            firstView.setVisibility(View.GONE);
        } else {
            firstView.setVisibility(View.VISIBLE);
        }
        // There is no blank check: the base URL is joined with whatever path the bean holds, and
        // the error drawable shows if that load fails.
        Glide.with(context).load(UrlConstants.imageUrl + sbuscribeListBean.getDefaultPicUrl()).error(R.drawable.default_image).into(specs_logo);
        detail_name.setText(sbuscribeListBean.getBrandName() + sbuscribeListBean.getSeriesName());
        // getMarketPrice and getDisCountPrice return objects whose doubleValue is taken, so both
        // must be non-null or the call throws NullPointerException. keepSecond's result is joined
        // with an empty string here before setText.
        marketPrice.setText("" + Utils.keepSecond(sbuscribeListBean.getMarketPrice().doubleValue()));
        disCount.setText(sbuscribeListBean.getDisCount());
        disCountPrice.setText(Utils.keepSecond(sbuscribeListBean.getDisCountPrice().doubleValue()));
        reservationTime.setText(sbuscribeListBean.getReservationTime());
        contactMobile.setText(sbuscribeListBean.getContactMobile());
        storeName.setText(sbuscribeListBean.getStoreName());
        addrStreet.setText(sbuscribeListBean.getAddrStreet());
    }

}
