/*
 * Cling GetVolume callback that reads the renderer's volume for a DlnaController, with failures
 * routed through DlnaController.handleFailure and the controller state left alone on success.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

public final class GetVolumeCallback extends GetVolume {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public GetVolumeCallback(DlnaController dlnaController, Service service, DLNAControlCallback dlnaControlCallback) {
        super(service);
        this.dlnaController = dlnaController;
        this.callback = dlnaControlCallback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
        DlnaController.handleFailure(dlnaController, invocation, response, defaultMsg, callback);
    }

    @Override
    public final void received(ActionInvocation invocation, int volume) {
        // The volume reaches the caller only as an Integer through onReceived.
        callback.onReceived(invocation, Integer.valueOf(volume));
    }

    @Override
    public final void success(ActionInvocation invocation) {
        // Only the library's default runs here, so the caller never gets onSuccess for this
        // action.
        super.success(invocation);
    }
}
