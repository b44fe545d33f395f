package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

/**
 * Hears a receiver being connected and disconnected; errorCode 2000 means success.
 */
public interface DLNADeviceConnectListener {

    void onConnect(DeviceInfo deviceInfo, int errorCode);

    /**
     * DLNASender calls this with 2000 when the connected receiver leaves the network.
     */
    void onDisconnect(DeviceInfo deviceInfo, int errorCode);
}
