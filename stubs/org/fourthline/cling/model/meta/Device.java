// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A UPnP device: its type, details and services.
 */
public abstract class Device {

    private final DeviceType type;
    private final DeviceDetails details;
    private final List<Service> services;

    protected Device(DeviceType type, DeviceDetails details, Service... services) {
        this.type = type;
        this.details = details;
        this.services = new ArrayList<>(Arrays.asList(services));
        for (Service service : services) {
            service.setDevice(this);
        }
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public List<Service> getServices() {
        return services;
    }

    /** The first service of this type (or a later version of it), or null. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                return service;
            }
        }
        return null;
    }

    public String getDisplayString() {
        return details.getFriendlyName() + " (" + type.getDisplayString() + ")";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + getDisplayString();
    }
}
