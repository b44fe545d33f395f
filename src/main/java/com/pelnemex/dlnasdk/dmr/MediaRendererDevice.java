/*
 * Builds a UPnP MediaRenderer version 1 local device once, in the constructor, named by the render
 * name SettingManager holds at that moment, and returns it from getDevice. It lists three services
 * with their action names. AVTransport covers setting the URI, play, pause, stop, seek and status
 * queries. RenderingControl covers volume and mute, and ConnectionManager covers protocol and
 * connection info.
 */
package com.pelnemex.dlnasdk.dmr;

import android.content.Context;

import com.pelnemex.dlnasdk.manager.SettingManager;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * The phone as a media renderer: a local device named after the render name, with AVTransport,
 * RenderingControl and ConnectionManager services.
 */
public class MediaRendererDevice {

    private final LocalDevice device;

    public MediaRendererDevice(int instanceCount, Context context) {
        // The render name is read only here, so a later change to it does not rename this device.
        device = new LocalDevice(new DeviceType("schemas-upnp-org", "MediaRenderer", 1),
                new DeviceDetails(SettingManager.getInstance().getRenderName()),
                new Service(new UDAServiceType("AVTransport"), null, "SetAVTransportURI", "Play", "Pause", "Stop",
                        "Seek", "GetPositionInfo", "GetTransportInfo", "GetMediaInfo"),
                new Service(new UDAServiceType("RenderingControl"), null, "GetVolume", "SetVolume", "GetMute",
                        "SetMute"),
                new Service(new UDAServiceType("ConnectionManager"), null, "GetProtocolInfo",
                        "GetCurrentConnectionIDs", "GetCurrentConnectionInfo"));
    }

    public LocalDevice getDevice() {
        return device;
    }
}
