// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechError (not published to any registry).
package com.iflytek.cloud;

/**
 * Why a speech evaluation failed, as a description for the user.
 */
public class SpeechError extends Exception {

    public SpeechError(String errorDescription) {
        super(errorDescription);
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
