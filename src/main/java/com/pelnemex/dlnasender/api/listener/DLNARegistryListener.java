/*
 * Adapter base for registry events: every method has an empty body, so a subclass overrides only
 * the events it needs and ignores the rest. The methods cover remote devices being discovered,
 * added, updated and removed, local devices being added and removed, and shutdown, plus
 * onDeviceChanged for a whole collection of devices.
 */
package com.pelnemex.dlnasender.api.listener;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

import java.util.Collection;

/**
 * Hears receivers come and go, on the main thread; each method does nothing unless overridden.
 */
public abstract class DLNARegistryListener {

    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
    }

    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception exception) {
    }

    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
    }

    public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
    }

    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
    }

    public void localDeviceAdded(Registry registry, LocalDevice device) {
    }

    public void localDeviceRemoved(Registry registry, LocalDevice device) {
    }

    public void beforeShutdown(Registry registry) {
    }

    /**
     * Unlike beforeShutdown, this callback gets no registry, so it has nothing to query once
     * shutdown is over.
     */
    public void afterShutdown() {
    }

    /** The devices known when the listener was registered. */
    public void onDeviceChanged(Collection<Device> devices) {
    }
}
