// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * Asks the renderer where it is in the track; the answer goes to received.
 */
public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetPositionInfo")));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Only four outputs are read here; Cling builds PositionInfo from every output.
        received(invocation, new PositionInfo(invocation.getOutput("TrackDuration"),
                invocation.getOutput("TrackMetaData"), invocation.getOutput("TrackURI"),
                invocation.getOutput("RelTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
