/*
 * Binds one account-record row from a MyCashAccountBean. It shows the business-type title, the
 * formatted creation time, the balance after the record and the signed amount of the record. The
 * phone number and nickname rows appear only when the bean has a non-blank value for them. Because
 * holders are reused across rows, every optional view has its visibility set on both branches, so
 * one row's state never carries over to the next.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.MyCashAccountBean;
import com.lanvinor.zhyg.utils.DateUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class BonusPointsHolder extends BaseViewHolder {
    public TextView tv_cash_account_time;
    public TextView tv_cash_account_title;
    public TextView tv_cash_account_balance;
    public TextView tv_cash_account_money;
    public LinearLayout ll_cash_account_details;
    public TextView tv_comm_userName;
    public TextView tv_comm_telNubmer;

    public BonusPointsHolder(View itemView) {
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
     * The text is built from the bean fields through Utils and DateUtils. Nothing is cached in the
     * holder, so each call fully rewrites the row.
     */
    public void bindView(Context context, MyCashAccountBean myCashAccountBean, int position) {

        tv_cash_account_title.setText(Utils.bizResult(myCashAccountBean.getBizType()));
        tv_cash_account_time.setText(DateUtils.timedate(myCashAccountBean.getCreateTime()));
        tv_cash_account_balance.setText("余额: " + Utils.formartDouble(Double.valueOf(myCashAccountBean.getNewValue())));
        double recodrdValue = myCashAccountBean.getRecordValue();
        String rV;
        double abs = Math.abs(recodrdValue);
        // The sign is added by hand to the absolute value. A value of -12.5 shows as "-" plus the
        // formatted 12.5, and a value of exactly 0 takes the else branch and gets the minus
        // prefix.
        if (recodrdValue > 0) {
            rV = "+" + Utils.formartDouble(abs);
        } else {
            rV = "-" + Utils.formartDouble(abs);
        }
        tv_cash_account_money.setText(rV);
        String telNubmer = myCashAccountBean.getxMobilePhone();
        // A blank phone hides its view instead of leaving text from a previously bound row.
        if (StringUtils.isNotBlank(telNubmer)) {
            tv_comm_telNubmer.setVisibility(View.VISIBLE);
            tv_comm_telNubmer.setText(telNubmer);
        } else {
            tv_comm_telNubmer.setVisibility(View.GONE);
        }

        String xNickName = myCashAccountBean.getxNickName();
        if (StringUtils.isNotBlank(xNickName)) {
            tv_comm_userName.setVisibility(View.VISIBLE);
            tv_comm_userName.setText(xNickName);
        } else {
            tv_comm_userName.setVisibility(View.GONE);
        }

    }
}
