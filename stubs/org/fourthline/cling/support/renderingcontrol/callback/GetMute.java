// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Asks the renderer whether it is muted; the answer goes to received.
 */
public abstract class GetMute extends ActionCallback {

    public GetMute(Service service) {
        super(new ActionInvocation(service.getAction("GetMute")));
        getActionInvocation().setInput("InstanceID", "0");
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        String mute = invocation.getOutput("CurrentMute");
        received(invocation, "1".equals(mute) || "true".equalsIgnoreCase(mute));
    }

    public abstract void received(ActionInvocation invocation, boolean currentMute);
}
