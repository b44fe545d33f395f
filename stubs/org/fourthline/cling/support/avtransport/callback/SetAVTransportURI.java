// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Sends AVTransport SetAVTransportURI: the media the renderer is to play.
 */
public abstract class SetAVTransportURI extends ActionCallback {

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new ActionInvocation(service.getAction("SetAVTransportURI")));
        getActionInvocation().setInput("InstanceID", "0");
        getActionInvocation().setInput("CurrentURI", uri);
        getActionInvocation().setInput("CurrentURIMetaData", metadata);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
