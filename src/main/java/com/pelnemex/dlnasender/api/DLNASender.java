package com.pelnemex.dlnasender.api;

import android.content.Context;

import com.pelnemex.dlnasender.AppContextHolder;
import com.pelnemex.dlnasender.DLNAManager;
import com.pelnemex.dlnasender.DlnaCastController;
import com.pelnemex.dlnasender.DlnaController;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

/**
 * The casting API of the app: starts the UPnP service, lists the receivers that can play media
 * (AVTransport), connects one, and casts media to it through a DlnaCastController.
 */
public final class DLNASender {

    /** Result code of a successful start or connection. */
    public static final int CODE_SUCCESS = 2000;
    /** Result code when the UPnP service cannot start. */
    public static final int CODE_SERVICE_ERROR = 3101;
    /** Result code when the receiver cannot play media. */
    public static final int CODE_NOT_RENDERER = 3001;

    private static final DLNASender INSTANCE = new DLNASender();

    /**
     * Guarded by lock(); once the controller exists, it shares this very list.
     */
    private final ArrayList<WXDLNAMethodCallback> callbacks = new ArrayList<>();
    /**
     * Weak keys let an entry go once the registry drops its device. Until then a device keeps the
     * same DeviceInfo, and so its state, across calls.
     */
    private final Map<Device, DeviceInfo> deviceInfos = new WeakHashMap<>();
    private final UDAServiceType avTransportType = new UDAServiceType("AVTransport");
    /**
     * Set on the main thread and read from any thread.
     */
    private volatile boolean initFinished;
    private DlnaCastController controller;
    private DeviceInfo connectedDevice;
    private DLNADeviceConnectListener connectListener;

    private DLNASender() {
    }

    public static DLNASender getInstance() {
        return INSTANCE;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    /** Starts the UPnP service in the context given to WxCastCommonApplication. */
    public void initService(final DLNAInitCallback callback) {
        final Context context = WxCastCommonApplication.getContext();
        // Fails at once when WxCastCommonApplication has no context yet.
        if (context == null) {
            callback.onFailure(CODE_SERVICE_ERROR, "WxCastCommonApplication is not initialised");
            return;
        }
        AppContextHolder.SingletonHolder.INSTANCE.contextRef = new WeakReference<>(context);
        DLNAManager.getInstance().init(context, new Runnable() {
            // onStarted runs again after each rebinding, so this flag makes the callback hear
            // success only once.
            private boolean reported;

            @Override
            public void run() {
                // The service is bound again after each Wi-Fi change; the controller then takes the new binding.
                if (controller != null) {
                    controller.upnpService = DLNAManager.getInstance().getUpnpService();
                    if (!reported) {
                        reported = true;
                        callback.onSuccess(CODE_SUCCESS);
                    }
                    return;
                }
                // Only the first binding gets here, so the controller and the removal listener are
                // created once.
                controller = new DlnaCastController(context);
                // The controller takes this list by reference under its own lock, so later
                // add/removeCallback calls lock that same object.
                synchronized (controller.callbackLock) {
                    controller.callbacks = callbacks;
                }
                DLNAManager.getInstance().listeners.add(new DLNARegistryListener() {
                    @Override
                    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
                        deviceRemoved(device);
                    }
                });
                // Set before the callback, so isInitFinished is true when onSuccess runs.
                initFinished = true;
                reported = true;
                callback.onSuccess(CODE_SUCCESS);
            }
        });
    }

    /** The known receivers that can play media. */
    public List<DeviceInfo> getDeviceList() {
        List<DeviceInfo> list = new ArrayList<>();
        Registry registry = DLNAManager.getInstance().registry;
        // The list is empty until the service is bound.
        if (registry == null) {
            return list;
        }
        // WeakHashMap is not thread-safe, so every access goes through this lock.
        synchronized (deviceInfos) {
            for (Device device : registry.getDevices()) {
                if (device.findService(avTransportType) != null) {
                    DeviceInfo info = deviceInfos.get(device);
                    if (info == null) {
                        info = new DeviceInfo(device);
                        deviceInfos.put(device, info);
                    }
                    list.add(info);
                }
            }
        }
        return list;
    }

    public void addCallback(WXDLNAMethodCallback callback) {
        synchronized (lock()) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(WXDLNAMethodCallback callback) {
        synchronized (lock()) {
            callbacks.remove(callback);
        }
    }

    public void clearCallback() {
        synchronized (lock()) {
            callbacks.clear();
        }
    }

    private Object lock() {
        // Before the controller exists the list is its own lock; after that it is
        // controller.callbackLock.
        return controller != null ? controller.callbackLock : callbacks;
    }

    /** Makes deviceInfo the receiver that media is cast to; the listener hears the outcome. */
    public void connectDevice(DeviceInfo deviceInfo, DLNADeviceConnectListener listener) {
        // Fails fast: CODE_SERVICE_ERROR before the service has started, CODE_NOT_RENDERER for a
        // device without AVTransport.
        if (controller == null || deviceInfo.getDevice().findService(avTransportType) == null) {
            listener.onConnect(deviceInfo, controller == null ? CODE_SERVICE_ERROR : CODE_NOT_RENDERER);
            return;
        }
        // No action is sent to the receiver; connecting only records the device and resets both
        // states to idle. The listener hears the result at once, on the caller's thread.
        connectedDevice = deviceInfo;
        connectListener = listener;
        controller.device = deviceInfo.getDevice();
        controller.deviceInfo = deviceInfo;
        controller.currentState = DlnaController.STATE_IDLE;
        deviceInfo.setState(DlnaController.STATE_IDLE);
        listener.onConnect(deviceInfo, CODE_SUCCESS);
    }

    private void deviceRemoved(Device device) {
        DeviceInfo info = connectedDevice;
        // Compared by identity, since the registry hands out the same Device object.
        if (info != null && info.getDevice() == device) {
            connectedDevice = null;
            // Casting is stopped while controller.device still points at the receiver.
            controller.stopCast();
            controller.device = null;
            controller.deviceInfo = null;
            controller.currentState = DlnaController.STATE_UNKNOWN;
            if (connectListener != null) {
                connectListener.onDisconnect(info, CODE_SUCCESS);
            }
        }
    }

    /** Sets the media to cast, with the URL whose media id is id as the current one. */
    public DLNASender setDataSource(MediaInfo mediaInfo, String id) {
        // Before initService finishes, the media is dropped, but this still returns the sender so
        // calls can be chained.
        if (controller != null) {
            controller.setDataSource(mediaInfo, id);
        }
        return this;
    }

    /** Casts the current media URL to the connected receiver. */
    public void startDLNACast() {
        if (controller != null) {
            // This plays the URL that setDataSource chose.
            controller.startPlay(controller.mediaUrl);
        }
    }

    /** Stops casting. */
    public void stopDLNA() {
        if (controller != null) {
            controller.stopDLNA();
        }
    }

    /** Whether another sender has taken over the receiver: casting ended on a track the app did not start. */
    public boolean isReceiverOccupy() {
        return controller != null && !controller.isCasting && controller.state == Constant.State.Complete;
    }

    /**
     * Hears whether the casting service started.
     */
    public interface DLNAInitCallback {

        void onSuccess(int code);

        void onFailure(int errorCode, String errorMsg);
    }
}
