/*
 * Cling Pause callback for a DlnaController: success moves the controller and its deviceInfo to
 * STATE_PAUSED, and failure goes through DlnaController.handleFailure, which sets STATE_ERROR.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

public final class PauseCallback extends Pause {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public PauseCallback(DlnaController dlnaController, Service service, DLNAControlCallback dlnaControlCallback) {
        super(service);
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
        // The state is set before onSuccess so the listener already sees STATE_PAUSED; deviceInfo
        // follows after the callback, and only when it is set.
        dlnaController.currentState = DlnaController.STATE_PAUSED;
        callback.onSuccess(invocation);
        if (dlnaController.deviceInfo != null) {
            dlnaController.deviceInfo.setState(DlnaController.STATE_PAUSED);
        }
    }
}
