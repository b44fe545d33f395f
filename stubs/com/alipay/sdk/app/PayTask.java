// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which no registry serves at the API the code calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. No Alipay client is present, so every payment ends unpaid, as cancelled by the user
 * (resultStatus 6001), unless a test's own call to {@link #setResultStatus} sets another answer; the
 * app never calls it.
 */
public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payments answer (9000 paid; 6001, the default, cancelled). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** Pays for the order in orderInfo; answers with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once; the real payV2 blocks until payment ends.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "");
        return result;
    }
}
