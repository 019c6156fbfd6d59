/*
 * Small static helpers that validate a mobile number and read the app's name, package info and the
 * device brand and model from the Android framework.
 */
package com.lanvinor.zhyg.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class PhoneUtils {

    public static boolean isMobileNO(String mobiles) {
        // Requires 1, then one of 3, 4, 5, 7 or 8, then nine digits, for eleven digits in total.
        // matches() must cover the whole string, so "13812345678" passes while "12812345678" and
        // "138123456789" fail.
        String telRegex = "[1][34578]\\d{9}";
        // Null or empty input returns false before the regex runs.
        return TextUtils.isEmpty(mobiles) ? false : mobiles.matches(telRegex);
    }

    public static String getAppName(Context context) {
        // Starts empty, so a failed package lookup returns "" rather than null.
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static String getBrand(Context context) {
        String BRAND = Build.BRAND;
        return BRAND;
    }
    public static String getModel(Context context) {
        String MODEL = Build.MODEL;
        return MODEL;
    }
    public static PackageInfo getPackage(Context context) {
        String pkName = context.getPackageName();
        // Stays null if the lookup fails, so callers must handle a null result.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
