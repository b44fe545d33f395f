// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A service of a device: its type, the URL its actions are sent to (SOAP over HTTP) and the actions it offers.
 */
public class Service {

    private final ServiceType serviceType;
    private final URI controlURI;
    private final Map<String, Action> actions = new LinkedHashMap<>();

    public Service(ServiceType serviceType, URI controlURI, String... actionNames) {
        this.serviceType = serviceType;
        this.controlURI = controlURI;
        for (String name : actionNames) {
            actions.put(name, new Action(name, this));
        }
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public URI getControlURI() {
        return controlURI;
    }

    /** The action of this name, or null when the service does not offer it. */
    public Action getAction(String name) {
        return actions.get(name);
    }
}
