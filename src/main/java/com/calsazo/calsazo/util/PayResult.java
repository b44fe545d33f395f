package com.calsazo.calsazo.util;

import java.util.Map;

/**
 * 说明：支付宝支付结果：从 payV2 返回的 Map 中读出 resultStatus（9000 为支付成功）与 memo.
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String memo;

    /** Reads the answer at once: some callers read the fields without calling parseResult. */
    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /** Reads the two entries; an absent map or entry leaves the field null. */
    public void parseResult() {
        // A null map leaves both fields null instead of throwing. Calling this again rereads the
        // same map, so it is safe to repeat.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
