// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.types;

/**
 * A service type such as urn:schemas-upnp-org:service:AVTransport:1.
 */
public class ServiceType {

    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Whether other is the same kind of service, at this version or above. */
    public boolean implementsVersion(ServiceType other) {
        return other != null && namespace.equals(other.namespace) && type.equals(other.type)
                && version >= other.version;
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
