/*
 * Declares the two hooks a payment-control page must implement: starting the control with a
 * transaction number, and updating a TextView.
 */
package com.lanvinor.zhyg.pay.uppay;

import android.app.Activity;
import android.widget.TextView;

/**
 * 银联支付控件接入页的基类
 */
public abstract class BaseActivity extends Activity {

    /** 拿到交易流水号 tn 后调起支付控件，mode "00" 正式环境、"01" 测试环境 */
    public abstract void doStartUnionPayPlugin(Activity activity, String tn, String mode);

    public abstract void updateTextView(TextView tv);
}
