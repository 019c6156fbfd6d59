/*
 * Binds one car-order row. It shows the brand and series, the model year and name, the market and
 * discount prices, the update time and a status badge whose text, colours and the extra
 * tv_buy_car_tk view depend on the order status. The car image is loaded through Glide from
 * UrlConstants.imageUrl plus the bean's picture path, with default_image for a blank path or a
 * failed load.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class BuyCarHolder extends BaseViewHolder {

    public LinearLayout ll_buy_car;
    public TextView tv_time;
    public ImageView defaultPicUrl1;
    public TextView brandName1;
    public TextView seriesName1;
    public TextView marketPrice1;
    public TextView disCountPrice1;
    public TextView disCount1;
    public TextView tv_buy_car_state;
    public TextView tv_buy_car_tk;

    public BuyCarHolder(View itemView) {
        super(itemView);
        ll_buy_car = (LinearLayout) itemView.findViewById(R.id.ll_buy_car);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        defaultPicUrl1 = (ImageView) itemView.findViewById(R.id.defaultPicUrl1);
        brandName1 = (TextView) itemView.findViewById(R.id.brandName1);
        seriesName1 = (TextView) itemView.findViewById(R.id.seriesName1);
        marketPrice1 = (TextView) itemView.findViewById(R.id.marketPrice1);
        disCountPrice1 = (TextView) itemView.findViewById(R.id.disCountPrice1);
        disCount1 = (TextView) itemView.findViewById(R.id.disCount1);
        tv_buy_car_state = (TextView) itemView.findViewById(R.id.tv_buy_car_state);
        tv_buy_car_tk = (TextView) itemView.findViewById(R.id.tv_buy_car_tk);
    }


    /**
     * Every bind rewrites the texts and the image. The badge is rewritten only for statuses 0 to
     * 12.
     */
    public void bindView(Context context, BuyCarBean buyCarBean, int position) {
        // Brand and series are joined with no separator, while year and car name below are joined
        // with a space.
        brandName1.setText(buyCarBean.getBrandName() + buyCarBean.getSeriesName());
        seriesName1.setText(buyCarBean.getYear() + " " + buyCarBean.getCarName());
        disCount1.setText("优惠价");
        // Only the market price gets the 万 suffix. The discount price is shown as keepSecond
        // returns it.
        marketPrice1.setText(Utils.keepSecond(buyCarBean.getMarketPrice()) + "万");
        disCountPrice1.setText(Utils.keepSecond(buyCarBean.getDisCountPrice()));
        tv_time.setText(buyCarBean.getUpdateTime());
        // The statuses handled here run from 0 to 12. Any other value matches no case, so the
        // badge text, colours and tv_buy_car_tk visibility keep whatever the last row bound to
        // this recycled holder set.
        switch (buyCarBean.getOrderStatus()) {
            case 0:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("待支付定金");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            // Status 1 is the only case that makes tv_buy_car_tk visible, and the only one using
            // the 1ebe6e background. Every other case hides it, so a reused holder drops it again.
            case 1:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_state.setText("定金券");
                tv_buy_car_tk.setVisibility(View.VISIBLE);
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
                break;
            case 2:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("上传购车发票");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 3:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("发票审核中");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            // Statuses 3 and 4 show the same label and differ only in background: ff6600 for 3,
            // 434647 for 4. Status 12 also uses the 434647 background.
            case 4:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("发票审核中");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_434647);
                break;
            case 5:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("待退款");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 6:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("待补款");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 7:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("补缴审核中");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 8:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("已完成");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            // Status 9 is the only case with black text, shown on the f5f5f5 background. All other
            // cases use white text.
            case 9:
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("已退款");
                tv_buy_car_state.setTextColor(Color.BLACK);
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_f5f5f5);
                break;
            case 10:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("待使用");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 11:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("服务费凭证");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_ff6600);
                break;
            case 12:
                tv_buy_car_state.setTextColor(Color.WHITE);
                tv_buy_car_tk.setVisibility(View.GONE);
                tv_buy_car_state.setText("凭证审核中");
                tv_buy_car_state.setBackgroundResource(R.drawable.btn_change_434647);
                break;
        }
        // A blank path still goes through Glide with the default drawable, so a load started for
        // an earlier row on this holder is replaced rather than left to finish.
        String defaultPicUrl = buyCarBean.getDefaultPicUrl();
        if (StringUtils.isNotBlank(defaultPicUrl)) {
            Glide.with(context)
                    .load(UrlConstants.imageUrl + defaultPicUrl)
                    .error(R.drawable.default_image)
                    .into(defaultPicUrl1);

        } else {
            Glide.with(context)
                    .load(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(defaultPicUrl1);
        }

    }
}
