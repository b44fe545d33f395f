// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.types;

/**
 * A device type, such as MediaRenderer in the schemas-upnp-org namespace; its version is not kept.
 */
public class DeviceType {

    private final String namespace;
    private final String type;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    public String getDisplayString() {
        return type;
    }
}
