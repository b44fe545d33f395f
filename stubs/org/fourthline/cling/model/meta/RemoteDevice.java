// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * A device found on the network.
 */
public class RemoteDevice extends Device {

    public RemoteDevice(DeviceType type, DeviceDetails details, Service... services) {
        super(type, details, services);
    }
}
