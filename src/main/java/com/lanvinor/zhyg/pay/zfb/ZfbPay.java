/*
 * Runs an Alipay SDK payment on a worker thread and handles the result on the handler's thread.
 * payZfb stores the callback and scene type, then starts a thread that calls payV2 and posts the
 * result map as a message. handleMessage then shows a toast, notifies the callback and sends
 * broadcasts chosen by the scene type. with() keeps one shared instance and rebinds it to the
 * latest activity, so the callback and type always belong to the most recent payZfb call.
 */
package com.lanvinor.zhyg.pay.zfb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付类
 */
public class ZfbPay {
    private static final String APPID = "YOUR_APP_ID";
    // 商户私钥pkcs8格式的
    private static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    /**
     * The what code used to tag pay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Activity activity;
    private ZfbCallBack zfbCallBack;
    /**
     * Scene type from the last payZfb call. The default "0" matches none of the broadcast
     * branches.
     */
    private String mType = "0";

    public ZfbPay(Activity activity) {
        this.activity = activity;
    }

    private static ZfbPay zfbPay;

    /**
     * Creates the instance only once, then swaps in the given activity on every call. Toasts and
     * broadcasts therefore go through the activity passed most recently.
     */
    public static ZfbPay with(Activity activity) {
        if (zfbPay == null) {
            zfbPay = new ZfbPay(activity);
        }
        zfbPay.activity = activity;
        return zfbPay;
    }


    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates
     * ZfbPay, so that thread must have a looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        if (zfbCallBack != null) {
                            zfbCallBack.zfbCall(resultStatus);
                        }
                        // Example: type "cashPay" sends a cashPay broadcast and then "mine". A
                        // type that matches no branch sends only "mine".
                        if ("cashPay".equals(mType)) {
                            activity.sendBroadcast(new Intent("cashPay"));
                        } else if ("refreshOrder".equals(mType)) {
                            activity.sendBroadcast(new Intent("refreshOrder"));
                        } else if ("serviceCardPay".equals(mType)) {
                            activity.sendBroadcast(new Intent("serviceCardPay"));
                        }
                        activity.sendBroadcast(new Intent("mine"));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * @param data     支付链接
     * @param type     应用场景(服务卡/收银台)
     * @param zfbCallBack 回调
     */
    public void payZfb(final String data, String type, ZfbCallBack zfbCallBack) {
        this.zfbCallBack = zfbCallBack;
        this.mType = type;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // rather than the caller's.
                Map<String, String> result = alipay.payV2(data, true);
                Log.e("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public boolean checkAliPayInstalled() {
        // Asks the package manager whether any activity handles the alipays scheme. If none
        // resolves, the method returns false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        return componentName != null;
    }
}
