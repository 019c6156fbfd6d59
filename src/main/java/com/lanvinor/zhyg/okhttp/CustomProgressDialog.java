/*
 * A centred loading dialog. It is built from the progress-bar layout with a style-based theme, and
 * it closes itself whenever its window loses focus.
 */
package com.lanvinor.zhyg.okhttp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.lanvinor.zhyg.R;

/**
 * 加载中Dialog
 */
public class CustomProgressDialog extends Dialog {
    private AnimationDrawable mAnimation;


    public CustomProgressDialog(Context context) {
        // Falls back to the CustomProgressDialog style, so callers only need to pass a context.
        this(context, R.style.CustomProgressDialog);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // The gravity is changed on the live window attributes before any content is attached.
        lp.gravity = Gravity.CENTER;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so layout params declared on its root view are
        // not applied.
        View view = inflater.inflate(R.layout.layout_progress_bar, null);
        ProgressBar imageView = (ProgressBar) view.findViewById(R.id.loading_dialog);
        // API 22 以上单独设置进度条动画
        if (Build.VERSION.SDK_INT > 22) {
            Drawable drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.progress_a);
            imageView.setIndeterminateDrawable(drawable);
        }
        this.setContentView(view);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any loss of focus dismisses the dialog, for example when another window appears on top.
        if (!hasFocus) {
            dismiss();
        }
    }
}
