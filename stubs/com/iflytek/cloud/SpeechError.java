// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechError (not published to any registry).
package com.iflytek.cloud;

/**
 * Why a speech evaluation failed: a code and a description for the user.
 */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
