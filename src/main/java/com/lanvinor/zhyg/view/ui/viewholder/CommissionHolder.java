/*
 * Binds one commission record onto a list row: the constructor looks up seven child views once,
 * and bindView fills them from a CommissionBean. bindView sets the title from the business type, a
 * signed amount, optional phone and nickname rows that collapse when blank, a formatted creation
 * time, and an account type label picked from four codes. Each call writes these views again, so a
 * recycled holder shows the latest bean for every field it sets.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.CommissionBean;
import com.lanvinor.zhyg.utils.DateUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class CommissionHolder extends BaseViewHolder {
    public TextView tv_comm_time;
    public TextView tv_comm_title;
    public TextView tv_comm_type;
    public TextView tv_comm_money;
    public LinearLayout ll_comm_details;
    public TextView tv_comm_telNubmer;
    public TextView tv_comm_userName;



    public CommissionHolder(View itemView) {
        super(itemView);
        tv_comm_time= (TextView) itemView.findViewById(R.id.tv_comm_time);
        tv_comm_title= (TextView) itemView.findViewById(R.id.tv_comm_title);
        tv_comm_type= (TextView) itemView.findViewById(R.id.tv_comm_type);
        tv_comm_money= (TextView) itemView.findViewById(R.id.tv_comm_money);
        ll_comm_details= (LinearLayout) itemView.findViewById(R.id.ll_comm_details);
        tv_comm_telNubmer= (TextView) itemView.findViewById(R.id.tv_comm_telNubmer);
        tv_comm_userName= (TextView) itemView.findViewById(R.id.tv_comm_userName);
    }

    /**
     * The context and position parameters are not read here; only the bean drives the output.
     */
    public void bindView(final Context context, final CommissionBean commissionBean, int position){
        Log.d("lxs","(bean.getBizType(): "+commissionBean.getBizType());
        tv_comm_title.setText(Utils.bizResult(String.valueOf(commissionBean.getBizType())));
        // The sign is added by hand and the magnitude is formatted separately, so formartDouble
        // only receives a non-negative value. For example, -12.5 gives abs 12.5 and the "-"
        // prefix, showing "-" before the formatted 12.5. A value of exactly 0 fails the >0 test
        // and also takes the "-" branch.
        double recodrdValue = commissionBean.getRecordValue();
        double abs = Math.abs(recodrdValue);
        String rV;
        if (recodrdValue>0) {
            rV = "+" + Utils.formartDouble(abs);
        }else{
            rV = "-" + Utils.formartDouble(abs);
        }

        // Each optional row is both shown or hidden and filled, so a recycled holder does not keep
        // a phone or nickname visible from an earlier bean that had one.
        if(StringUtils.isNotBlank(commissionBean.getxMobilePhone())){
            tv_comm_telNubmer.setVisibility(View.VISIBLE);
            tv_comm_telNubmer.setText(commissionBean.getxMobilePhone());
        }else{
            tv_comm_telNubmer.setVisibility(View.GONE);
        }
        if(StringUtils.isNotBlank(commissionBean.getxNickName())){
            tv_comm_userName.setVisibility(View.VISIBLE);
            tv_comm_userName.setText(commissionBean.getxNickName());
        }else{
            tv_comm_userName.setVisibility(View.GONE);
        }

        tv_comm_money.setText(rV);
        tv_comm_time.setText(DateUtils.dateToString(commissionBean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        // Account type codes 0 to 3 each map to a fixed label; any other code leaves tv_comm_type
        // as it was.
        switch (commissionBean.getAccountType()) {
            case 0:
                tv_comm_type.setText("红积分");
                break;
            case 1:
                tv_comm_type.setText("消费积分");
                break;
            case 2:
                tv_comm_type.setText("现金账户");
                break;
            case 3:
                tv_comm_type.setText("白积分");
                break;
        }
    }
}
