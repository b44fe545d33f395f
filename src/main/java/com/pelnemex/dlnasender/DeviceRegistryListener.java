/*
 * Bridges Cling registry events to the manager's own DLNARegistryListener list. Each override
 * except remoteDeviceUpdated first writes a log line under tag "e", including the device's
 * friendly name when a device is involved. It then posts a Runnable to service.handler; that
 * Runnable takes the DLNAManager.class monitor and forwards the same event and arguments to each
 * entry in service.listeners. Listeners therefore run from the handler's queue, not inside the
 * registry callback, and the shared lock keeps the walk over listeners from interleaving with
 * other code that synchronizes on DLNAManager.class.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.Iterator;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

public final class DeviceRegistryListener implements RegistryListener {
    /**
     * Owning manager; supplies both the handler that receives posted dispatches and the listeners
     * collection walked under the class lock.
     */
    public final DLNAManager service;

    /**
     * Forwarding step for remoteDeviceRemoved, kept as a method so the posted Runnable only calls
     * it; the body matches the inline loops of the other events, iterating listeners while holding
     * DLNAManager.class.
     */
    private void notifyRemoteDeviceRemoved(final Registry registry, RemoteDevice device) {
        synchronized (DLNAManager.class) {
            Iterator iterator = this.service.listeners.iterator();
            while (iterator.hasNext()) {
                DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                registryListener.remoteDeviceRemoved(registry, device);
            }
        }
    }

    /**
     * Logs only the event name because no registry or device is passed; listeners get
     * afterShutdown with no arguments once the posted task runs.
     */
    @Override
    public final void afterShutdown() {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("afterShutdown");
        WXCastLog.d("e", builder.toString());

        this.service.handler.post(new Runnable() {
            public void run() {
                // Holding the class monitor for the whole loop means each listener callback runs
                // with the lock held, so other code synchronizing on DLNAManager.class waits until
                // all listeners return.
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.afterShutdown();
                    }
                }
            }
        });
    }

    /**
     * The registry parameter is final so the anonymous Runnable can capture it and hand it to each
     * listener's beforeShutdown after this method has returned.
     */
    @Override
    public final void beforeShutdown(final Registry registry) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("beforeShutdown");
        WXCastLog.d("e", builder.toString());
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.beforeShutdown(registry);
                    }
                }
            }
        });
    }

    /**
     * The friendly name is read here, on the calling thread, for the log; the LocalDevice itself
     * is passed unchanged to listeners later when the handler runs the task.
     */
    @Override
    public final void localDeviceAdded(final Registry registry, final LocalDevice device) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("localDeviceAdded:");
        builder.append(device.getDetails().getFriendlyName());
        WXCastLog.d("e", builder.toString());
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.localDeviceAdded(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Mirrors localDeviceAdded: log with the friendly name, then post a locked loop calling
     * localDeviceRemoved on each listener.
     */
    @Override
    public final void localDeviceRemoved(final Registry registry, final LocalDevice device) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("localDeviceRemoved:");
        builder.append(device.getDetails().getFriendlyName());
        WXCastLog.d("e", builder.toString());
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.localDeviceRemoved(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Main discovery signal for listeners: the remote device is logged by friendly name and then
     * forwarded to remoteDeviceAdded on each listener.
     */
    @Override
    public final void remoteDeviceAdded(final Registry registry, final RemoteDevice device) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("remoteDeviceAdded:");
        builder.append(device.getDetails().getFriendlyName());
        WXCastLog.d("e", builder.toString());
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.remoteDeviceAdded(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Logged at error level, but only the friendly name is written; the exception itself is not
     * logged here and reaches listeners unchanged through remoteDeviceDiscoveryFailed.
     */
    @Override
    public final void remoteDeviceDiscoveryFailed(final Registry registry, final RemoteDevice device, final Exception exception) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("remoteDeviceDiscoveryFailed:");
        builder.append(device.getDetails().getFriendlyName());
        WXCastLog.e("e", builder.toString());
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.remoteDeviceDiscoveryFailed(registry, device, exception);
                    }
                }
            }
        });
    }

    /**
     * Logged at info level, unlike the debug level used for most other events, then forwarded to
     * remoteDeviceDiscoveryStarted.
     */
    @Override
    public final void remoteDeviceDiscoveryStarted(final Registry registry, final RemoteDevice device) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("remoteDeviceDiscoveryStarted:");
        builder.append(device.getDetails().getFriendlyName());
        WXCastLog.i("e", builder.toString());
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.remoteDeviceDiscoveryStarted(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Same log-then-post pattern, except the posted Runnable delegates to
     * notifyRemoteDeviceRemoved instead of looping inline.
     */
    @Override
    public final void remoteDeviceRemoved(final Registry registry, final RemoteDevice remoteDevice) {
        int logLevel = DLNAManager.logLevel;
        StringBuilder builder = new StringBuilder();
        builder.append("remoteDeviceRemoved:");
        builder.append(remoteDevice.getDetails().getFriendlyName());
        WXCastLog.d("e", builder.toString());
        this.service.handler.post(new Runnable() {
            @Override
            public void run() {
                notifyRemoteDeviceRemoved(registry, remoteDevice);
            }
        });
    }

    /**
     * Only event with no log line, so device updates reach listeners silently through the same
     * post-and-lock dispatch.
     */
    @Override
    public final void remoteDeviceUpdated(final Registry registry, final RemoteDevice device) {
        this.service.handler.post(new Runnable() {
            public void run() {
                synchronized (DLNAManager.class) {
                    Iterator iterator = DeviceRegistryListener.this.service.listeners.iterator();
                    while (iterator.hasNext()) {
                        DLNARegistryListener registryListener = (DLNARegistryListener) iterator.next();
                        registryListener.remoteDeviceUpdated(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Each callback reads service.handler immediately and service.listeners when the posted task
     * runs, so both need to be ready by then.
     */
    public DeviceRegistryListener(DLNAManager dlnaManager) {
        this.service = dlnaManager;
    }
}
