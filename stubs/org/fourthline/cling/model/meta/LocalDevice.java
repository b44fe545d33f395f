// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * A device this app offers to the network.
 */
public class LocalDevice extends Device {

    public LocalDevice(DeviceType type, DeviceDetails details, Service... services) {
        super(type, details, services);
    }
}
