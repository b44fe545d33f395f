// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Asks the renderer its volume; the answer goes to received.
 */
public abstract class GetVolume extends ActionCallback {

    public GetVolume(Service service) {
        super(new ActionInvocation(service.getAction("GetVolume")));
        getActionInvocation().setInput("InstanceID", "0");
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        String volume = invocation.getOutput("CurrentVolume");
        // Missing volume gives 0; Cling calls failure instead.
        received(invocation, volume == null ? 0 : Integer.parseInt(volume.trim()));
    }

    public abstract void received(ActionInvocation invocation, int currentVolume);
}
