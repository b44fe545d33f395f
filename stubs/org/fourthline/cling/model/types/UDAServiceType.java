// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.types;

/**
 * A service type of the UPnP Device Architecture namespace (schemas-upnp-org).
 */
public class UDAServiceType extends ServiceType {

    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDAServiceType(String type) {
        this(type, 1);
    }

    public UDAServiceType(String type, int version) {
        super(DEFAULT_NAMESPACE, type, version);
    }
}
