/*
 * Stores the receiver's volume from a query reply in the controller's currentVolume and forwards
 * it as "GetVolume". Query errors are forwarded as failures.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;

public final class VolumeQueryCallback implements DLNAControlCallback {

    public final DlnaCastController controller;

    public VolumeQueryCallback(DlnaCastController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {

    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        controller.callbackFailure("GetVolume", code, msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        if (null != extra) {
            // The first extra is cast to Integer and stored first, so currentVolume already holds
            // the new value when callbackSuccess is called.
            controller.currentVolume = (Integer) extra[0];
            controller.callbackSuccess("GetVolume", extra[0]);
        } else {
            // A null reply is still reported as a success with a null value, and currentVolume
            // keeps its previous value.
            controller.callbackSuccess("GetVolume", null);
        }
    }
}
