package com.pelnemex.dlnasdk.application;

import android.content.Context;

import com.pelnemex.dlnasdk.dmp.DeviceItem;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * State of the receiver side: the app context, the bound UPnP service and the chosen media server and
 * renderer.
 */
public class DLNAApplication {

    private static final DLNAApplication INSTANCE = new DLNAApplication();

    public AndroidUpnpService upnpService;
    public DeviceItem deviceItem;
    public DeviceItem dmrDeviceItem;
    private Context context;

    public static DLNAApplication getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
