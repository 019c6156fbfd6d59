/*
 * Renders one points-exchange order row from an IntegralChangeBean: the name, a market reference
 * price, the SKU, the quantity, the time, a status badge and a product picture. The constructor
 * captures tv_state's layout text colors before any bind can change them, and bindView restores
 * those colors first on every call. This order matters because only the cancelled status turns the
 * text black. Without the reset, a recycled row would carry black text into other statuses.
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
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class IntegralChangeHolder extends BaseViewHolder {
    public ImageView iv_pic;
    public TextView tv_name;
    public TextView tv_price_integral;
    public TextView tv_type_integral;
    public TextView tv_num_integral;
    public TextView tv_time_integral;
    public TextView tv_state;
    public LinearLayout ll_details;
    private final ColorStateList stateTextColors;

    public IntegralChangeHolder(View view) {
            super(view);
        iv_pic= (ImageView) view.findViewById(R.id.iv_pic);
        tv_name= (TextView) view.findViewById(R.id.tv_name);
        tv_num_integral= (TextView) view.findViewById(R.id.tv_num_integral);
        tv_time_integral= (TextView) view.findViewById(R.id.tv_time_integral);
        tv_type_integral= (TextView) view.findViewById(R.id.tv_type_integral);
        tv_price_integral= (TextView) view.findViewById(R.id.tv_price_integral);
        tv_state= (TextView) view.findViewById(R.id.tv_state);
        // Captured right after lookup, so it holds the colors from the layout rather than anything
        // a later bind has set.
        stateTextColors = tv_state.getTextColors();
        ll_details= (LinearLayout) view.findViewById(R.id.ll_details);

    }
public void bindView(Context context, IntegralChangeBean integralChangeBean,int position){
    tv_name.setText(integralChangeBean.getItemName());
    // The market price is converted with Double.valueOf and formatted, then wrapped in a fixed
    // prefix and suffix.
    tv_price_integral.setText("市场参考价: ¥ "+Utils.formartDouble(Double.valueOf( (integralChangeBean.getMarketPrice())))+" 元");
    tv_type_integral.setText(integralChangeBean.getSkuName());
    // The quantity is prefixed with "x", so a quantity of 3 shows as x3.
    tv_num_integral.setText("x"+String.valueOf(integralChangeBean.getQuantity()));
    tv_time_integral.setText(integralChangeBean.getCreateTime());
    // Reset to the captured colors before the switch; case 6 is the only branch that overrides
    // them.
    tv_state.setTextColor(stateTextColors);
    // Status codes 1 to 6 each set a label and a badge background, and codes 2 to 5 share the same
    // drawable, differing only in text. Any other code clears the text but leaves the background
    // this holder last showed.
    switch (integralChangeBean.getOrderStatus()){
        case 1:
            tv_state.setText("待支付");
            tv_state.setBackgroundResource(R.drawable.btn_change_ff6600);
            break;
        case 2:
            tv_state.setText("待发货");
            tv_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
            break;
        case 3:
            tv_state.setText("待收货");
            tv_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
            break;
        case 4:
            tv_state.setText("已收货");
            tv_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
            break;
        case 5:
            tv_state.setText("已完成");
            tv_state.setBackgroundResource(R.drawable.btn_change_1ebe6e);
            break;
        case 6:
            tv_state.setText("已取消");
            tv_state.setTextColor(Color.BLACK);
            tv_state.setBackgroundResource(R.drawable.btn_change_f5f5f5);
            break;
        default:
            tv_state.setText("");
            break;
    }

    // A blank picture path loads the bundled default through Glide, which replaces any request
    // still pending on this recycled ImageView.
    if(StringUtils.isNotBlank(integralChangeBean.getPicUrl())){
        Glide.with(context).load(UrlConstants.imageUrl+integralChangeBean.getPicUrl()).error(R.drawable.default_image).into(iv_pic);
    }else{
        Glide.with(context).load(R.drawable.default_image).error(R.drawable.default_image).into(iv_pic);
    }


}

}
