/*
 * Sets up the process at start: it records the Application in a static field, then starts the OkGo
 * network library and push. It also keeps a static list of open activities. Screens add and remove
 * themselves through addActivity and deleteActivity, and exit finishes every activity still on the
 * list.
 */
package com.lanvinor.zhyg;

import android.app.Activity;
import android.app.Application;

import com.lanvinor.zhyg.jpush.JPush;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：初始化网络和推送，并记录打开的页面，退出登录时一并关闭
 */
public class ZhygApplication extends Application {
    private static ZhygApplication instance;
    private static List<Activity> activityList = new LinkedList<>();

    public static ZhygApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs, and code such as UserPref depends on it.
        instance = this;
        OkGo.init(this);
        JPush.init(this);
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void deleteActivity(Activity activity) {
        activityList.remove(activity);
    }

    public static void exit() {
        // Loops over a copy because finishing an activity may call deleteActivity and change the
        // list during the loop.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
