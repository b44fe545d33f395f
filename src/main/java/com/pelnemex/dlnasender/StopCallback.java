/*
 * Cling Stop callback for a DlnaController: success moves the controller and its deviceInfo to
 * STATE_STOPPED, and failure goes through DlnaController.handleFailure, which sets STATE_ERROR.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

public final class StopCallback extends Stop {
    public final DlnaController dlnaController;
    public final DLNAControlCallback callback;

    public StopCallback(DlnaController dlnaController, Service service, DLNAControlCallback dlnaControlCallback) {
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
        // The state is set before onSuccess so the listener already sees STATE_STOPPED; deviceInfo
        // is updated afterwards, and only when it is set.
        dlnaController.currentState = DlnaController.STATE_STOPPED;
        callback.onSuccess(invocation);
        if (dlnaController.deviceInfo != null) {
            dlnaController.deviceInfo.setState(DlnaController.STATE_STOPPED);
        }
    }
}
