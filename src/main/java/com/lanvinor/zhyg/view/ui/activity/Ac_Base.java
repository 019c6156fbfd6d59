/*
 * Base activity for the screens below. onCreate puts the status bar in light mode and colours it
 * white on API 23 and above, stores ad code "1", and registers the activity with the application.
 * It then runs initView, initData and initListener in that order. onResume and onPause open and
 * close page tracking under one fixed tag, and onDestroy unregisters the activity.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.ZhygApplication;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class Ac_Base extends AppCompatActivity {
    private static final String TAG = "UmengActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.white);
        }
        UserPref.setAdCode("1");
        ZhygApplication.addActivity(this);
        // initView runs first so the views it looks up exist before the other two hooks use them.
        initView();
        initData();
        initListener();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZhygApplication.deleteActivity(this);
    }
}
