/*
 * Final screen of real-name verification. It shows the stored member's real name and ID card
 * number in masked form. It then sets IsIdValid to 1 and saves the member back through UserPref.
 * Leaving by the back arrow or the back key reports RESULT_OK to the caller.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.utils.StringUtils;

/**
 * 实名认证结束界面
 */
public class Ac_FinishCertification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__finish_certification);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        LinearLayout ll_back = (LinearLayout)findViewById(R.id.ll_back);
        TextView realName = (TextView) findViewById(R.id.realName);
        TextView cardCode = (TextView) findViewById(R.id.cardCode);
        tv_title.setText("实名认证");
        MemberBean user = UserPref.getMember();
        if (user!=null){
            StringBuilder sb;
            String rName = user.getRealName();
            String code = user.getIdCardNo();
            // Keeps the first character and stars the rest, so a three-character name shows as its
            // first character followed by two stars.
            if (StringUtils.isNotBlank(rName)){
                int len = rName.length();
                sb = new StringBuilder();
                char name = rName.charAt(0);
                sb.append(name);
                for (int i = 0 ;i < len -1;i++){
                    sb.append("*");
                }
                realName.setText(sb);
            }
            // Numbers of 10 characters or fewer are left unshown. Longer ones keep their first and
            // last four characters, so an 18-character number shows 4 characters, 10 stars and 4
            // characters.
            if (StringUtils.isNotBlank(code)&&code.length()>10){
                sb = new StringBuilder();
                int len = code.length();
                String card1 = code.substring(0,4);
                String card2 = code.substring(len - 4,len);
                sb.append(card1);
                for (int i = 0 ;i < len - 8;i++){
                    sb.append("*");
                }
                sb.append(card2);
                cardCode.setText(sb.toString());
            }
            // Runs whenever a member is stored, even if neither field was filled in.
            user.setIsIdValid(1);
            UserPref.setMember(user);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
