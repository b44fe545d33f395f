package com.pelnemex.dlnasender;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.registry.Registry;

/**
 * Holds the bound UPnP service of the sender: binds it, watches its registry through DeviceRegistryListener,
 * restarts it when the Wi-Fi changes and hands registry events to the DLNARegistryListeners on the main thread.
 */
public final class DLNAManager {

    private static final DLNAManager INSTANCE = new DLNAManager();

    public static int logLevel;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The DLNARegistryListeners; registryListeners is the same list. */
    public final List<DLNARegistryListener> listeners = new CopyOnWriteArrayList<>();
    public final List<DLNARegistryListener> registryListeners = listeners;
    public volatile AndroidUpnpService upnpService;
    public volatile Registry registry;
    public volatile boolean initializing;
    private volatile boolean released = true;
    private Context context;
    private ServiceConnection connection;
    private NetworkChangeReceiver networkReceiver;
    private Runnable onStarted;

    private DLNAManager() {
    }

    public static DLNAManager getInstance() {
        return INSTANCE;
    }

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isServiceNull() {
        return upnpService == null;
    }

    /** Starts the UPnP service in context; onStarted runs on the main thread once it is bound. */
    public void init(Context context, Runnable onStarted) {
        this.context = context.getApplicationContext();
        this.onStarted = onStarted;
        released = false;
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
            this.context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        startLocalService();
    }

    /** Binds the UPnP service and registers for its registry events. */
    public void startLocalService() {
        if (context == null || released) {
            return;
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                registry = upnpService.getRegistry();
                registry.addListener(new DeviceRegistryListener(DLNAManager.this));
                WXCastLog.d("e", "upnp service connected");
                tryToStartBrowser();
                if (onStarted != null) {
                    onStarted.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                WXCastLog.e("e", "upnp service disconnected");
                upnpService = null;
                registry = null;
            }
        };
        context.bindService(new Intent(context, AndroidUpnpServiceImpl.class), connection, Context.BIND_AUTO_CREATE);
    }

    /** Searches the network for receivers. */
    public void tryToStartBrowser() {
        AndroidUpnpService service = upnpService;
        if (service != null) {
            service.getControlPoint().search();
        }
    }

    /** Unbinds the UPnP service and forgets its registry. */
    public static void resetState(DLNAManager manager) {
        if (manager.connection != null && manager.context != null) {
            try {
                manager.context.unbindService(manager.connection);
            } catch (IllegalArgumentException e) {
                WXCastLog.e("e", "unbind: " + e.getMessage());
            }
        }
        manager.connection = null;
        manager.upnpService = null;
        manager.registry = null;
    }

    public static void setInitializing(DLNAManager manager, boolean initializing) {
        manager.initializing = initializing;
    }

    /**
     * A local file path as a file URI, which names the file on this device only: a receiver on the
     * network cannot fetch it, as nothing here serves local files over HTTP. Other URIs as they are.
     */
    public static String resolveUri(Context context, String uri) {
        if (uri != null && uri.startsWith("/")) {
            return Uri.fromFile(new File(uri)).toString();
        }
        return uri;
    }
}
