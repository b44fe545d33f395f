// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.EvaluatorResult (not published to any registry).
package com.iflytek.cloud;

/**
 * A result of a speech evaluation, as the service's XML text.
 */
public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
