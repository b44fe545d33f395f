package com.pelnemex.dlnasender.api.listener;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Hears the outcome of one control action sent to a receiver.
 */
public interface DLNAControlCallback {

    /** The receiver carried out the action. */
    void onSuccess(ActionInvocation invocation);

    /** The action failed with errorCode (3101 to 3109). */
    void onFailure(ActionInvocation invocation, int errorCode, String msg);

    /** The receiver answered a query; extra holds the answer. */
    void onReceived(ActionInvocation invocation, Object... extra);
}
