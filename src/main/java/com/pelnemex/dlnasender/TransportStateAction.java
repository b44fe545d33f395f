/*
 * Cling GetTransportInfo callback that hands the renderer's transport state to a
 * DLNAControlCallback, with failures routed through DlnaController.handleFailure.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

public final class TransportStateAction extends GetTransportInfo {
    public final DLNAControlCallback callback;
    public final DlnaController controller;

    public TransportStateAction(DlnaController controller, Service service, DLNAControlCallback callback) {
        super(service);
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * Same failure path as SetUriAction: controller, invocation, response and message are passed
     * to handleFailure along with the callback.
     */
    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        DlnaController.handleFailure(this.controller, invocation, response, message, this.callback);
    }

    /**
     * No processing here: the invocation and TransportInfo go unchanged to callback.onReceived, on
     * whatever thread Cling delivers the response.
     */
    @Override
    public final void received(ActionInvocation invocation, TransportInfo info) {
        this.callback.onReceived(invocation, info);
    }
}
