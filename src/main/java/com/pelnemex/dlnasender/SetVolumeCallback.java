/*
 * Cling SetVolume callback that sends a new volume to the renderer for a DlnaController, reporting
 * onSuccess on success and sending failures through DlnaController.handleFailure, which sets
 * STATE_ERROR.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

public final class SetVolumeCallback extends SetVolume {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public SetVolumeCallback(DlnaController dlnaController, Service service, long volume, DLNAControlCallback dlnaControlCallback) {
        // The volume is forwarded to Cling's SetVolume unchanged; no range is checked here.
        super(service, volume);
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
        callback.onSuccess(invocation);
    }
}
