// Stand-in for the Allinpay SDK: pays nothing; the caller's onActivityResult (request 1356) gets an unpaid "result".
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;

public class APPayAssistEx {
    private static final int REQUEST_CODE = 1356;

    public static void startPay(Activity activity, String payData, String serverMode, String packageName) {
        Intent intent = new Intent(activity, APPayResultActivity.class);
        intent.putExtra("result", "{\"allinpay_pay_res\":\"allinpay_pay_cancel\""
                + ",\"payAmount\":\"\",\"payTime\":\"\",\"payOrderId\":\"\"}");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
