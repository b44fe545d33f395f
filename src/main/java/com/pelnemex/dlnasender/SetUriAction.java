/*
 * Cling callback for setting the AV transport URI that chains straight into playback: once the
 * renderer accepts the URI, the controller's play is invoked with the same callback.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public final class SetUriAction extends SetAVTransportURI {
    public final DLNAControlCallback callback;
    public final DlnaController controller;

    public SetUriAction(DlnaController controller, Service service, String uri, String metaData, DLNAControlCallback callback) {
        super(service, uri, metaData);
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * Errors go through DlnaController.handleFailure so the caller's callback hears about them,
     * and play is not attempted.
     */
    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String message) {
        DlnaController.handleFailure(this.controller, invocation, response, message, this.callback);
    }

    /**
     * super.success runs before play, so the base class finishes its own success handling first.
     */
    @Override
    public final void success(ActionInvocation invocation) {
        int state = DlnaController.STATE_IDLE;
        WXCastLog.i("h", "start success");
        super.success(invocation);
        this.controller.play(this.callback);
    }
}
