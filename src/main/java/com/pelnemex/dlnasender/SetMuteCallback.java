/*
 * Cling SetMute callback that asks the renderer to mute or unmute for a DlnaController, reporting
 * onSuccess on success and sending failures through DlnaController.handleFailure, which sets
 * STATE_ERROR.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetMute;

public final class SetMuteCallback extends SetMute {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public SetMuteCallback(DlnaController dlnaController, Service service, boolean mute, DLNAControlCallback dlnaControlCallback) {
        super(service, mute);
        this.dlnaController = dlnaController;
        this.callback = dlnaControlCallback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
        DlnaController.handleFailure(dlnaController, invocation, response, defaultMsg, callback);
    }

    @Override
    public final void success(ActionInvocation invocation) {
        super.success(invocation);
        // Success leaves currentState unchanged; callback must not be null here.
        callback.onSuccess(invocation);
    }
}
