/*
 * Shows a title-only "in certification" screen with the back button hidden, waits three seconds,
 * then opens Ac_FinishCertification with request code 1. If that screen returns RESULT_OK this one
 * finishes too; otherwise it stays open.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class Ac_InCertification extends AppCompatActivity {

    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__in_certification);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setVisibility(View.INVISIBLE);
        tv_title.setText("认证中");

        // 3000 ms in total with 1000 ms ticks; only onFinish acts.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                startActivityForResult(new Intent(Ac_InCertification.this,Ac_FinishCertification.class),1);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from launching the next screen after this one is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(1==requestCode){
            if(RESULT_OK == resultCode){
                finish();
            }
        }
    }
}
