/*
 * Binds one notification row with the formatted send time, a type label chosen from the bean's
 * template id and the message text. Each call overwrites all three text views.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BussInformBean;
import com.lanvinor.zhyg.utils.DateUtils;

public class BussInformHolder extends BaseViewHolder {

    public TextView tv_buss_time;
    public TextView tv_mess_type;
    public TextView tv_buss_info;
    public LinearLayout ll_buss_details;


    public BussInformHolder(View itemView) {
        super(itemView);
        tv_buss_time = (TextView) itemView.findViewById(R.id.tv_buss_time);
        tv_mess_type = (TextView) itemView.findViewById(R.id.tv_mess_type);
        tv_buss_info = (TextView) itemView.findViewById(R.id.tv_buss_info);
    }


    public void bindView(Context context, BussInformBean bussInformBean, int position) {
        // DateUtils.timetmine formats the send time here. The cash-account holders use
        // DateUtils.timedate instead.
        tv_buss_time.setText(DateUtils.timetmine(bussInformBean.getSendTime()));
        // Only template ids 0, 1 and 2 set a label. Any other id clears tv_mess_type on
        // this bind.
        switch (bussInformBean.getEmplateId()) {
            case 0:
                tv_mess_type.setText("系统消息");
                break;
            case 1:
                tv_mess_type.setText("注册");
                break;
            case 2:
                tv_mess_type.setText("修改密码");
                break;
            default:
                tv_mess_type.setText("");
                break;
        }

        tv_buss_info.setText(bussInformBean.getMessageContent());
    }
}
