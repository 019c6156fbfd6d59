/*
 * Starts the JPush service and registers a basic notification builder so that pushed notifications
 * show the app icon in the status bar and clear themselves once tapped.
 */
package com.lanvinor.zhyg.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lanvinor.zhyg.R;

public class JPush {

    public static void init(Context context) {
        JPushInterface.init(context); // 初始化 极光推送的服务
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
                context);
        builder.statusBarDrawable = R.drawable.zhyg_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND; // 设置为铃声（ Notification.DEFAULT_SOUND）或者震动（ Notification.DEFAULT_VIBRATE）
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE; // 设置为震动
        // Registered under builder id 1; a push selects its notification style by this id, so the
        // settings above apply to pushes that name it.
        JPushInterface.setPushNotificationBuilder(1, builder); // 通知栏 布局
    }
}
