/*
 * Shows a progress dialog from the start of an OkGo string request until it ends, on success or
 * failure; subclasses supply the result handling.
 */
package com.lanvinor.zhyg.okhttp.callback;

import android.app.Activity;

import com.lanvinor.zhyg.okhttp.CustomProgressDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

/**
 * 请求期间显示加载框（showDialog 为 false 时不显示）
 */
public abstract class StringDialogCallback extends StringCallback {
    private Activity activity;
    private CustomProgressDialog dialog;

    public StringDialogCallback(Activity activity, boolean showDialog) {
        this.activity = activity;
        // The dialog exists only when showDialog is true and activity is not null, so later dialog
        // != null checks also guarantee a non-null activity.
        if (showDialog && activity != null) {
            dialog = new CustomProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onBefore(BaseRequest<?> request) {
        super.onBefore(request);
        // Skipped on a finishing activity, whose window can no longer show a dialog.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
