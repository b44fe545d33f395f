/*
 * Builds a UPnP MediaServer version 1 local device once, in the constructor, named by
 * SettingManager's device name, and returns it from getDevice. Its ContentDirectory service lists
 * browse, search, capability and update-id actions. ConnectionManager lists protocol and
 * connection info.
 */
package com.pelnemex.dlnasdk.dms;

import android.content.Context;

import com.pelnemex.dlnasdk.manager.SettingManager;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * The phone as a media server: a local device named after the device name, with ContentDirectory and
 * ConnectionManager services.
 */
public class MediaServerDevice {

    private final LocalDevice device;

    public MediaServerDevice(Context context) {
        // The device name is read once, at construction; a rename takes effect only in a new
        // instance.
        device = new LocalDevice(new DeviceType("schemas-upnp-org", "MediaServer", 1),
                new DeviceDetails(SettingManager.getInstance().getDeviceName()),
                new Service(new UDAServiceType("ContentDirectory"), null, "Browse", "Search",
                        "GetSearchCapabilities", "GetSortCapabilities", "GetSystemUpdateID"),
                new Service(new UDAServiceType("ConnectionManager"), null, "GetProtocolInfo",
                        "GetCurrentConnectionIDs", "GetCurrentConnectionInfo"));
    }

    public LocalDevice getDevice() {
        return device;
    }
}
