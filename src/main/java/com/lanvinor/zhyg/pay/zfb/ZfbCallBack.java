/*
 * Receives the status string from ZfbPay, and only after a successful payment.
 */
package com.lanvinor.zhyg.pay.zfb;

public interface ZfbCallBack {
    void zfbCall(String resultStatus);
}
