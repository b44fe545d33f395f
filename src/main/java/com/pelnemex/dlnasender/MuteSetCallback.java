/*
 * Reports the result of a set-mute request under "SetMute". The reply carries nothing for this
 * action, so the flag requested at construction is echoed back on success.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;

public final class MuteSetCallback implements DLNAControlCallback {
    public final DlnaCastController controller;
    /**
     * The requested value, passed back as the result because the reply itself is not read.
     */
    public final boolean mute;

    public MuteSetCallback(DlnaCastController controller, boolean mute) {
        this.controller = controller;
        this.mute = mute;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {
        controller.callbackSuccess("SetMute", mute);
    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        controller.callbackFailure("SetMute", code, msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... obj) {

    }
}
