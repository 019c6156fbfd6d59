/*
 * Fills a mall product card from a RowBean: the title, the price formatted through formartDouble,
 * a market reference price with a fixed prefix, and a picture that Glide loads from the image base
 * URL. ll_mall_change is looked up but not used here.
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
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.utils.Utils;

public class HomeMallChangeViewHolder extends BaseViewHolder {
    public TextView tv_expense_integral;
    public TextView tv_buss_name;
    public TextView tv_price;
    public LinearLayout ll_mall_change;
    public ImageView iv_mall_pic;

    public HomeMallChangeViewHolder(View view) {
        super(view);
        tv_buss_name= (TextView) view.findViewById(R.id.tv_buss_name);
        tv_expense_integral = (TextView) view.findViewById(R.id.tv_expense_integral);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        ll_mall_change = (LinearLayout) view.findViewById(R.id.ll_mall_change);
        iv_mall_pic= (ImageView) view.findViewById(R.id.iv_mall_pic);
    }

    public void bindView(Context context, RowBean changeMallBean, int position) {
        tv_buss_name.setText(changeMallBean.getTitle());
        // Both prices pass through Double.valueOf before formatting. If the getter returns a
        // String, it must parse as a number, or Double.valueOf throws NumberFormatException.
        tv_expense_integral.setText(Utils.formartDouble(Double.valueOf(changeMallBean.getPrice())));
        tv_price.setText("市场参考价 ¥ " + Utils.formartDouble(Double.valueOf(changeMallBean.getMarketPrice())));
        // There is no blank check: the bean's path is appended to the base URL as it is. The
        // placeholder covers the load while it runs, and the error drawable covers a failed load.
        Glide.with(context).load(UrlConstants.imageUrl + changeMallBean.getPicUrl())
                .placeholder(R.drawable.service_default).error(R.drawable.service_default).into(iv_mall_pic);
    }
}
