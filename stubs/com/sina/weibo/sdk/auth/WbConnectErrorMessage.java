// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.WbConnectErrorMessage (the served 11.x SDK has another API).
package com.sina.weibo.sdk.auth;

/**
 * Why a Weibo sign-in failed.
 */
public class WbConnectErrorMessage {

    private String errorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
