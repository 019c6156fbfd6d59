/*
 * A settings screen that opens reminder settings, asks PMessage for update info, and logs out
 * through PLogin after a confirm dialog. Update info arrives in resultC. The static showUpdate,
 * which Ac_Main also calls, parses that info and compares the server version with the installed
 * versionName segment by segment. It shows a dialog only when the server version is newer; a
 * forced update offers only an exit button.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.ZhygApplication;
import com.lanvinor.zhyg.model.bean.AppUpdataBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PLogin;
import com.lanvinor.zhyg.presenter.PMessage;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

/**
 * 设置: 消息提醒、检查更新、退出登录
 */
public class Ac_Set extends Ac_Base implements View.OnClickListener, VTHInterface<String, BaseBean, String> {
    private LinearLayout ll_back;
    private PLogin pLogin;
    private PMessage pMessage;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_set);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("设置");
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        // versionName gives an empty string if the name is missing or the package lookup fails.
        tv_version.setText("当前版本 " + versionName(this));
    }

    @Override
    public void initData() {
        pLogin = new PLogin(this);
        pMessage = new PMessage(this, this, "");
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.rl_remind).setOnClickListener(this);
        findViewById(R.id.rl_update).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_remind:
                startActivity(new Intent(this, Ac_RemindSet.class));
                break;
            case R.id.rl_update:
                pMessage.sysUpdate();
                break;
            case R.id.logout:
                new AlertDialog.Builder(this)
                        .setMessage("确定要退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pLogin.logout();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(BaseBean baseBean) {

    }

    @Override
    public void resultC(int requestCode, String data) {
        if (requestCode == 10082) {
            // true makes a manual check report "already latest" when nothing newer exists.
            showUpdate(this, data, true);
        }
    }

    /**
     * 服务器版本比当前版本新时弹出更新说明; isForce为"1"时只能退出
     */
    static void showUpdate(Activity activity, String data, boolean showLatest) {
        AppUpdataBean bean = JSON.parseObject(data, AppUpdataBean.class);
        if (bean == null || StringUtils.isBlank(bean.getVersion())
                || compareVersion(bean.getVersion(), versionName(activity)) <= 0) {
            if (showLatest) {
                T.showShort(activity, "已是最新版本");
            }
            return;
        }
        // The response can arrive after the screen has started closing. In that case no dialog is
        // built on it.
        if (activity.isFinishing()) {
            return;
        }
        boolean force = "1".equals(bean.getIsForce());
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + bean.getVersion())
                .setMessage(bean.getUpdateContent())
                .setCancelable(!force)
                .setPositiveButton(force ? "退出" : "知道了", !force ? null : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ZhygApplication.exit();
                    }
                })
                .show();
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分的数字逐段比较, 如 1.10.0 大于 1.9.2
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing segments count as 0, so "2.0" equals "2". Trace of "1.10.0" against "1.9.2": at
        // i=0, 1-1=0; at i=1, 10-9=1, which is returned. Callers use only the sign of the result.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // A segment that is not a number counts as 0. For example, "2-beta" parses to 0, and
            // the empty string from an unknown installed version also gives 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
