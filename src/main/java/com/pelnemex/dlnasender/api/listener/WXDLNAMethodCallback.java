package com.pelnemex.dlnasender.api.listener;

/**
 * Hears the result of each casting method by its name ("Start", "Play", "GetState", "UpdatePosition", ...).
 */
public interface WXDLNAMethodCallback {

    /**
     * method names the call that finished, so one callback can serve them all.
     */
    void onSuccess(String method, Object data);

    void onFailure(String method, int errorCode, String errorMsg);
}
