/*
 * Cling Seek callback for a DlnaController; success only reports onSuccess and leaves the playback
 * state as it was, while failure goes through DlnaController.handleFailure and sets STATE_ERROR.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

public final class SeekCallback extends Seek {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public SeekCallback(DlnaController dlnaController, Service service, String target, DLNAControlCallback dlnaControlCallback) {
        // With Cling's two-argument Seek, target is read as a relative time target, such as
        // 00:01:30.
        super(service, target);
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
        // callback must not be null, because it is called without a check.
        callback.onSuccess(invocation);
    }
}
