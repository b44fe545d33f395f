/*
 * Carries a pending seek through a position query. The constructor keeps whether the target is
 * relative and the target itself, and both are passed to seekRelative together with the position
 * once the reply arrives. Only query failures are reported here, as "SeekTo".
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

// hands the received position together with the seek request to the controller
public final class SeekCallback2 implements DLNAControlCallback {
    public final DlnaCastController controller;
    public final boolean relative;
    public final int target;

    public SeekCallback2(DlnaCastController controller, boolean relative, int target) {
        this.controller = controller;
        this.relative = relative;
        this.target = target;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {

    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        controller.callbackFailure("SeekTo", code, msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        if (extra == null) {
            // A missing reply becomes a "SeekTo" failure with code 3103, and no seek is attempted.
            controller.callbackFailure("SeekTo", 3103, "obj is null!!!");
            return;
        }
        PositionInfo positionInfo = (PositionInfo) extra[0];

        controller.seekRelative(relative, target, positionInfo);
    }
}
