// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The devices known to the UPnP service; its listeners hear each one added or removed.
 */
public class Registry {

    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void addDevice(RemoteDevice device) {
        if (!devices.contains(device)) {
            devices.add(device);
            // Listeners run on the caller's thread here; Cling hands each call to its registry
            // listener executor.
            for (RegistryListener listener : listeners) {
                listener.remoteDeviceAdded(this, device);
            }
        }
    }

    public void addDevice(LocalDevice device) {
        if (!devices.contains(device)) {
            devices.add(device);
            for (RegistryListener listener : listeners) {
                listener.localDeviceAdded(this, device);
            }
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        if (!devices.remove(device)) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    public boolean removeDevice(LocalDevice device) {
        if (!devices.remove(device)) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.localDeviceRemoved(this, device);
        }
        return true;
    }

    public void removeAllLocalDevices() {
        for (Device device : devices) {
            if (device instanceof LocalDevice) {
                removeDevice((LocalDevice) device);
            }
        }
    }

    /** Tells the listeners the service is shutting down and forgets every device. */
    public void shutdown() {
        for (RegistryListener listener : listeners) {
            listener.beforeShutdown(this);
        }
        devices.clear();
        for (RegistryListener listener : listeners) {
            listener.afterShutdown();
        }
        listeners.clear();
    }
}
