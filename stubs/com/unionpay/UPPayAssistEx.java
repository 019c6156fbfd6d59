// Stand-in for the UnionPay SDK: pays nothing; the caller's onActivityResult gets "pay_result"="cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        Intent intent = new Intent(context, UPPayResultActivity.class);
        intent.putExtra("pay_result", "cancel");
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
