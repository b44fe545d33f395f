// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which no registry serves at the API the code calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. No Alipay client is present, so every payment ends unpaid, as cancelled by the user
 * (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays for the order in orderInfo; answers with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
