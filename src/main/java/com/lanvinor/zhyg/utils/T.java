/*
 * Shows short or long toasts and sets a window's alpha, which Utils.CallshowDialog uses to dim the
 * screen while its dialog is open.
 */
package com.lanvinor.zhyg.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 提示
 */
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 设置窗口背景透明度（弹窗时变暗，1 为恢复）
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha applies to the whole window and runs from 0, invisible, to 1, opaque.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
