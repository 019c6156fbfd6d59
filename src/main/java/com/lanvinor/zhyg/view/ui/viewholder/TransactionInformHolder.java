/*
 * Binds one payment record to a list row: the amount with its pay channel, the update time in two
 * formats, the payment status, the payment id and the kind of business object paid for. The
 * constructor caches the child views, and bindView fills them from a TransactionInformBean each
 * time the row is shown.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.TransactionInformBean;
import com.lanvinor.zhyg.utils.DateUtils;
import com.lanvinor.zhyg.utils.Utils;

public class TransactionInformHolder extends BaseViewHolder {
    public LinearLayout ll_trans_details, ll_buy_car;
    public TextView tv_trans_mon, tv_trans_time1, tv_trans_time2, tv_trans_state, tv_trans_lsh, tv_pay_earnest;

    public TransactionInformHolder(View itemView) {
        super(itemView);
        tv_trans_mon = (TextView) itemView.findViewById(R.id.tv_trans_mon);
        tv_trans_time1 = (TextView) itemView.findViewById(R.id.tv_trans_time1);
        tv_trans_time2 = (TextView) itemView.findViewById(R.id.tv_trans_time2);
        tv_trans_state = (TextView) itemView.findViewById(R.id.tv_trans_state);
        tv_trans_lsh = (TextView) itemView.findViewById(R.id.tv_trans_lsh);
        tv_pay_earnest = (TextView) itemView.findViewById(R.id.tv_pay_earnest);

        ll_trans_details = (LinearLayout) itemView.findViewById(R.id.ll_trans_details);
        ll_buy_car = (LinearLayout) itemView.findViewById(R.id.ll_buy_car);
    }

    public void bindView(Context context, TransactionInformBean data, int position) {
        // The pay channel is appended directly after the formatted amount, with no separator
        // between them.
        tv_trans_mon.setText(Utils.formartDouble(Double.valueOf(data.getPaidAmount())) + data.getPayChannel());
        // The same update time feeds two DateUtils formatters, the second receiving it as a
        // String, so the row shows two renderings of one timestamp.
        tv_trans_time1.setText(DateUtils.timetmine(data.getUpdateTime()));
        tv_trans_time2.setText(DateUtils.timet(String.valueOf(data.getUpdateTime())));
        // Only status 0 and 1 set text; any other value leaves whatever the view held from its
        // previous binding.
        switch (data.getPayStatus()) {
            case 0:
                tv_trans_state.setText("未支付");
                break;
            case 1:
                tv_trans_state.setText("已支付");
                break;
            default:
                break;
        }
        tv_trans_lsh.setText(String.valueOf(data.getPaymentId()));
        // Code 3 and any unlisted code set nothing, so the earlier text stays.
        switch (data.getBizObjType()) {//1    购车订单 2    购车订单补缴款 4    合伙人订单缴费 5    积分商品订单。 6    消费卡订单
            case 1:
                tv_pay_earnest.setText("购车订单");
                break;
            case 2:
                tv_pay_earnest.setText("购车订单补缴款");
                break;
            case 4:
                tv_pay_earnest.setText("合伙人订单缴费");
                break;
            case 5:
                tv_pay_earnest.setText("积分商品订单");
                break;
            case 6:
                tv_pay_earnest.setText("消费卡订单");
                break;
        }
    }
}
