// Stand-in for Alipay's PayTask (com.alipay.sdk.app); the billing service is not rebuilt. payV2
// answers "not paid" (6001, user cancelled) unless a test's own call to answerPaidForTest(true)
// makes it answer paid (9000). Nothing else changes the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: true makes payV2 answer paid, false restores the default (unpaid). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Answers from the static flag without starting any payment, unlike Alipay's payV2; activity
     * and showPayLoading are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
