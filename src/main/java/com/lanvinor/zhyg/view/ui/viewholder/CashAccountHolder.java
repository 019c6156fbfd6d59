/*
 * Binds one cash-account record from a CashAccountBean. It shows the business-type title, the
 * formatted creation time, the signed amount and the balance after the record. The phone number
 * and nickname views are shown only for non-blank values, and hidden otherwise. Each optional view
 * has its visibility set on both branches, so recycled holders do not keep a previous row's state.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.CashAccountBean;
import com.lanvinor.zhyg.utils.DateUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class CashAccountHolder extends BaseViewHolder {

    public TextView tv_cash_account_time;
    public TextView tv_cash_account_title;
    public TextView tv_cash_account_balance;
    public TextView tv_cash_account_money;
    public LinearLayout ll_cash_account_details;
    public TextView tv_comm_telNubmer;
    public TextView tv_comm_userName;

    public CashAccountHolder(View itemView) {
        super(itemView);
        tv_cash_account_time = (TextView) itemView.findViewById(R.id.tv_cash_account_time);
        tv_cash_account_title = (TextView) itemView.findViewById(R.id.tv_cash_account_title);
        tv_cash_account_balance = (TextView) itemView.findViewById(R.id.tv_cash_account_balance);
        tv_cash_account_money = (TextView) itemView.findViewById(R.id.tv_cash_account_money);
        ll_cash_account_details = (LinearLayout) itemView.findViewById(R.id.ll_cash_account_details);
        tv_comm_telNubmer = (TextView) itemView.findViewById(R.id.tv_comm_telNubmer);
        tv_comm_userName = (TextView) itemView.findViewById(R.id.tv_comm_userName);
    }


    /**
     * The row is built from the bean fields through Utils and DateUtils. The amount is written
     * before the balance, but the order has no effect because each goes to its own view.
     */
    public void bindView(Context context, CashAccountBean cashAccountBean, int position) {

        tv_cash_account_title.setText(Utils.bizResult(cashAccountBean.getBizType()));
        tv_cash_account_time.setText(DateUtils.timedate(cashAccountBean.getCreateTime()));
        double recodrdValue = cashAccountBean.getRecordValue();
        String rV;
        double abs = Math.abs(recodrdValue);
        // The sign comes from the raw value and the digits from its absolute value. 30 shows as
        // "+" plus the formatted 30, -30 as "-" plus the formatted 30, and 0 falls to the minus
        // branch.
        if (recodrdValue > 0) {
            rV = "+" + Utils.formartDouble(abs);
        } else {
            rV = "-" + Utils.formartDouble(abs);
        }
        tv_cash_account_money.setText(rV);
        // The new value goes through Double.valueOf before Utils.formartDouble formats it, and is
        // prefixed with the fixed balance label.
        tv_cash_account_balance.setText("余额: " + Utils.formartDouble(Double.valueOf(cashAccountBean.getNewValue())));
        String telNubmer = cashAccountBean.getxMobilePhone();
        // A blank phone number hides the view. Otherwise the view is made visible and filled.
        if (StringUtils.isNotBlank(telNubmer)) {
            tv_comm_telNubmer.setVisibility(View.VISIBLE);
            tv_comm_telNubmer.setText(telNubmer);
        } else {
            tv_comm_telNubmer.setVisibility(View.GONE);
        }

        String xNickName = cashAccountBean.getxNickName();
        // A blank nickname hides its view, so a row with a nickname followed by one without does
        // not leave the old name showing.
        if (StringUtils.isNotBlank(xNickName)) {
            tv_comm_userName.setVisibility(View.VISIBLE);
            tv_comm_userName.setText(xNickName);
        } else {
            tv_comm_userName.setVisibility(View.GONE);
        }

    }
}
