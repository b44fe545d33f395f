/*
 * Cling GetMute callback that queries the renderer's mute flag on behalf of a DlnaController.
 * Failures go through DlnaController.handleFailure, which sets STATE_ERROR and reports a mapped
 * result code. On success, the controller state stays unchanged.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetMute;

public final class GetMuteCallback extends GetMute {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public GetMuteCallback(DlnaController dlnaController, Service service, DLNAControlCallback dlnaControlCallback) {
        super(service);
        this.dlnaController = dlnaController;
        this.callback = dlnaControlCallback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
        DlnaController.handleFailure(dlnaController, invocation, response, defaultMsg, callback);
    }

    @Override
    public final void received(ActionInvocation invocation, boolean mute) {
        // The caller gets onSuccess first, then onReceived with the flag boxed as a Boolean;
        // callback must not be null.
        callback.onSuccess(invocation);
        callback.onReceived(invocation, Boolean.valueOf(mute));
    }
}
