/*
 * Answers a one-off position query by wrapping the library PositionInfo from the first extra into
 * the project's own PositionInfo bean and handing it to the controller as "GetPosition". Unlike
 * the update callback, it changes no controller fields.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

public final class PositionQueryCallback implements DLNAControlCallback {
    public final DlnaCastController controller;

    public PositionQueryCallback(DlnaCastController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {

    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        controller.callbackFailure("GetPosition", code, msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        if (extra != null) {
            // Only the first extra is read, and it is expected to be the library's PositionInfo.
            PositionInfo info = (PositionInfo) extra[0];

            com.pelnemex.dlnasender.api.bean.PositionInfo positionInfo = new com.pelnemex.dlnasender.api.bean.PositionInfo(info);
            WXCastLog.d("q", "getPositionInfo onReceived:" + positionInfo.getRelTime());
            controller.callbackSuccess("GetPosition", positionInfo);
        } else {
            // A null extras array becomes a failure with code 3103 rather than a success carrying
            // null.
            controller.callbackFailure("GetPosition", 3103, "obj is null!!!");
        }
    }
}
