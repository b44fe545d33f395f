package com.pelnemex.dlnasdk.application;

import android.content.Context;

import com.pelnemex.dlnasdk.dmp.DeviceItem;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * State of the receiver side: the bound UPnP service and the chosen media server and
 * renderer.
 */
public class DLNAApplication {

    /**
     * Created when the class loads; getInstance() always returns this one object.
     */
    private static final DLNAApplication INSTANCE = new DLNAApplication();

    public AndroidUpnpService upnpService;
    /**
     * Both chosen devices are null until set; callers assign these public fields directly.
     */
    public DeviceItem deviceItem;
    public DeviceItem dmrDeviceItem;

    public static DLNAApplication getInstance() {
        return INSTANCE;
    }

    /** The context given to WxCastCommonApplication. */
    public Context getContext() {
        return WxCastCommonApplication.getContext();
    }
}
