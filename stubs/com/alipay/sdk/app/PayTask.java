// Stand-in for the Alipay app-payment SDK (alipaysdk): com.alipay.sdk.app.PayTask. There is no Alipay: payV2
// answers as the Alipay SDK does when the person backs out, resultStatus 6001 (cancelled). Only a test's own
// call to setAnswer may make it answer something else (e.g. "9000" = paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus that the next payments answer. */
    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    /**
     * orderInfo is ignored, so no order is checked or charged.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("result", "");
        result.put("memo", "9000".equals(answer) ? "" : "用户中途取消");
        return result;
    }
}
