/*
 * Renders a service card order row from a ServiceOrderBean: a value amount, the title, an original
 * price, the update time, a status badge and a picture. The constructor saves the status view's
 * layout text colors and registers this holder as the row's click listener. bindView restores
 * those colors before choosing a status, because the cancelled branch turns the text black. The
 * picture comes from the image base URL or, when the path is blank, from a bundled default routed
 * through Glide.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class ServiceCardHolder extends BaseViewHolder implements View.OnClickListener {
    public LinearLayout ll_service_card;
    public ImageView iv_service_card_img;
    public TextView tv_zsjf;
    public TextView tv_service_card_title;
    public TextView tv_service_card_money;
    public TextView tv_time_service_card;
    public TextView tv_service_card_state;
    private ColorStateList defaultStateTextColors;

    public ServiceCardHolder(View view) {
        super(view);
        ll_service_card = (LinearLayout) view.findViewById(R.id.ll_service_card);
        tv_zsjf = (TextView) view.findViewById(R.id.tv_zsjf);
        tv_service_card_title = (TextView) view.findViewById(R.id.tv_service_card_title);
        tv_service_card_money = (TextView) view.findViewById(R.id.tv_service_card_money);
        iv_service_card_img = (ImageView) view.findViewById(R.id.iv_service_card_img);
        tv_time_service_card = (TextView) view.findViewById(R.id.tv_time_service_card);
        tv_service_card_state = (TextView) view.findViewById(R.id.tv_service_card_state);
        // Read before any bind runs, so it holds the colors defined in the layout.
        defaultStateTextColors = tv_service_card_state.getTextColors();
        // Clicks anywhere on the row view go to this holder's onClick, and this replaces any click
        // listener set on that view before.
        view.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
    }

    public void bindView(Context context, ServiceOrderBean serviceOrderBean, int position) {
        // getValuesAmount is converted with Double.valueOf before formatting, while getPrice is
        // passed straight to formartDouble.
        tv_zsjf.setText(Utils.formartDouble(Double.valueOf(serviceOrderBean.getValuesAmount())));
        tv_service_card_title.setText(serviceOrderBean.getCardTitle());
        tv_service_card_money.setText("原价:￥ " + Utils.formartDouble(serviceOrderBean.getPrice()));
        tv_time_service_card.setText(serviceOrderBean.getUpdateTime());
        // Reset first, so only status 3 ends with black text; without it, a recycled cancelled row
        // would keep black text under other statuses.
        tv_service_card_state.setTextColor(defaultStateTextColors);
        // Codes 0 to 3 map to labels and badges, and codes 1 and 2 share the same drawable. Any
        // other code sets neither text nor background, so both stay as the holder last had them.
        switch (serviceOrderBean.getCarOrderStatus()) {
            case 0:
                tv_service_card_state.setText("待支付");
                tv_service_card_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 1:
                tv_service_card_state.setText("已支付");
                tv_service_card_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
                break;
            case 2:
                tv_service_card_state.setText("已完成");
                tv_service_card_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
                break;
            case 3:
                tv_service_card_state.setText("已取消");
                tv_service_card_state.setTextColor(Color.BLACK);
                tv_service_card_state.setBackgroundResource(R.drawable.btn_change_f5f5f5);
                break;
        }

        // A blank path loads the bundled default through Glide rather than requesting the bare
        // base URL.
        if (StringUtils.isNotBlank(serviceOrderBean.getDefaultPicUrl())) {
            Glide.with(context).load(UrlConstants.imageUrl + serviceOrderBean.getDefaultPicUrl()).error(R.drawable.default_image).into(iv_service_card_img);
        } else {
            Glide.with(context).load(R.drawable.default_image).error(R.drawable.default_image).into(iv_service_card_img);
        }
     }
}
