/*
 * Reports whether either of two map apps is installed by looking up its package name.
 */
package com.lanvinor.zhyg.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 是否装了地图应用
 */
public class PackageManagerUtil {

    public static boolean haveGaodeMap(Context context) {
        return isInstalled(context, "com.autonavi.minimap");
    }

    public static boolean haveBaiduMap(Context context) {
        return isInstalled(context, "com.baidu.BaiduMap");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is mapped
            // to false; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
