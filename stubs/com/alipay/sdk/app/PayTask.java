// Stand-in for the Alipay SDK: pays nothing; every payment answers "6001", the user having cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** 只供测试代码设为"9000"（支付成功） */
    public static String testResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(testResultStatus) ? "用户取消" : "");
        return result;
    }
}
