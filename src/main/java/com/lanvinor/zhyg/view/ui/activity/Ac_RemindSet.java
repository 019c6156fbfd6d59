/*
 * Shows the notification settings: toggles for sound, vibration and announcements, loaded from
 * UserPref when the view is built. Each sound or vibration click flips its flag, syncs the box and
 * calls setMode, which saves both flags and registers a JPush notification builder matching them.
 * The announcement toggle stops or resumes JPush and saves its own flag.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.app.Notification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.utils.T;

public class Ac_RemindSet extends Ac_Base implements View.OnClickListener{
    private LinearLayout ll_back;
    /**
     * Mirrors of the three boxes. The true defaults are overwritten from UserPref in initView
     * before any click can read them.
     */
    private boolean ch1=true;
    private boolean ch2=true;
    private boolean ch3=true;
    private CheckBox iv1;
    private CheckBox iv2;
    private CheckBox iv3;
    private CheckBox iv4;
    private CheckBox iv5;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__remind_set);
        ll_back= (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title= (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("提醒设置");
        iv1= (CheckBox) findViewById(R.id.iv1);
        iv2= (CheckBox) findViewById(R.id.iv2);
        iv3= (CheckBox) findViewById(R.id.iv3);
        iv4= (CheckBox) findViewById(R.id.iv4);
        iv5= (CheckBox) findViewById(R.id.iv5);
        ch1= UserPref.getVoice();
        ch2=UserPref.getVibrate();
        ch3= UserPref.getGongGao();
        iv1.setChecked(ch1);
        iv2.setChecked(ch2);
        iv3.setChecked(ch3);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves every view. Back finishes, and each numbered box toggles its own
        // flag.
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv1:
                if (ch1){
                    T.showShort(this,"声音关闭");
                    ch1=false;
                }else{
                    T.showShort(this,"声音开启");
                    ch1=true;
                }
                // Forces the box to match the flag after the click's own toggle, so the flag stays
                // the source of truth.
                iv1.setChecked(ch1);
                // Either change re-applies both flags, because the builder choice depends on the
                // pair.
                setMode(ch1,ch2);
                break;
            case R.id.iv2:
                if (ch2){
                    T.showShort(this,"震动关闭");
                    ch2=false;
                }else{
                    T.showShort(this,"震动开启");
                    ch2=true;
                }
                iv2.setChecked(ch2);
                setMode(ch1,ch2);
                break;
            case R.id.iv3:
                if (ch3){
                    T.showShort(this,"公告关闭");
                    ch3=false;
                    // Pauses all pushes for this app; resumePush in the other branch restores
                    // them. The new state is saved right after.
                    JPushInterface.stopPush(getApplicationContext());
                }else{
                    T.showShort(this,"公告开启");
                    ch3=true;
                    JPushInterface.resumePush(getApplicationContext());
                }
                iv3.setChecked(ch3);
                UserPref.setGongGao(ch3);
                break;
        }
    }



    /**
     * 设置铃音模式  sound 声音提示      flase 无声音    true  有声音
     *            vibrate震动提示      flase 无震动    true  有震动
     */
    public void setMode( boolean sound,boolean vibrate){
        // Saves both flags before the builder is configured, so the stored prefs match what was
        // last chosen.
        UserPref.setVibrate(vibrate);
        UserPref.setVoice(sound);
        // Uses one builder for every case. Only notificationDefaults and the registration id
        // differ. For example, sound on with vibration off gives DEFAULT_SOUND under id 1, and
        // both on gives SOUND|VIBRATE under id 3.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.zhyg_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失

        // Exactly one of the four conditions holds for any pair of flags.
        if (sound && !vibrate){
             /*设置通知栏样式：显示通知(sound)*/
            builder.notificationDefaults = Notification.DEFAULT_SOUND;
            JPushInterface.setPushNotificationBuilder(1, builder);
        }
        if (!sound && vibrate){
             /*设置通知栏样式：震动(vibrate)*/
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
            JPushInterface.setPushNotificationBuilder(2, builder);
        }
        if (sound && vibrate){
             /*设置通知栏样式：声音和震动*/
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
            JPushInterface.setPushNotificationBuilder(3, builder);
        }

        // With both off, no builder is registered. Instead a silence window from 0:00 to 23:59 is
        // set to cover the whole day.
        if (!sound && !vibrate){
            /*设置静默时间 设置为00:00 至 23:59 即为全天静默，无声关闭*/
            JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 23, 59);

        }
    }
}
