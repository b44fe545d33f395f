/*
 * Reports the result of a mute query to the controller under the "GetMute" name. The mute flag
 * arrives through onReceived, failures go through onFailure, and onSuccess adds nothing.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;

public final class MuteQueryCallback implements DLNAControlCallback {
    public final DlnaCastController controller;

    public MuteQueryCallback(DlnaCastController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {
    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        controller.callbackFailure("GetMute", code, msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        // A null extras array counts as not muted. Otherwise the first element is unboxed as the
        // mute flag.
        boolean isMute = extra != null && (boolean) extra[0];
        controller.callbackSuccess("GetMute", isMute);
    }
}
