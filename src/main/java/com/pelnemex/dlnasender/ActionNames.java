/*
 * Holds fixed lists of UPnP action names, one list per service type: AV transport, rendering
 * control and connection manager. The lists are built once in the static initializer when the
 * class is first loaded, and are then read through the public fields.
 */
package com.pelnemex.dlnasender;

import java.util.ArrayList;

public final class ActionNames {
    /**
     * Raw ArrayList holding String values; final fixes only the reference, so the list contents
     * stay mutable through this field.
     */
    public static final ArrayList avTransportActions;
    public static final ArrayList renderingControlActions;
    public static final ArrayList connectionManagerActions;

    static {
        avTransportActions = new ArrayList();
        renderingControlActions = new ArrayList();
        connectionManagerActions = new ArrayList();
        avTransportActions.add("Pause");
        avTransportActions.add("SetRecordQualityMode");
        avTransportActions.add("Stop");
        avTransportActions.add("GetPositionInfo");
        avTransportActions.add("SetPlayMode");
        avTransportActions.add("SetNextAVTransportURI");
        avTransportActions.add("Play");
        avTransportActions.add("GetDeviceCapabilities");
        avTransportActions.add("GetMediaInfo");
        avTransportActions.add("Next");
        avTransportActions.add("Previous");
        avTransportActions.add("GetTransportInfo");
        avTransportActions.add("Record");
        avTransportActions.add("SetAVTransportURI");
        avTransportActions.add("GetTransportSettings");
        avTransportActions.add("Seek");
        avTransportActions.add("GetCurrentTransportActions");
        renderingControlActions.add("SetLoudness");
        renderingControlActions.add("GetVolumeDBRange");
        renderingControlActions.add("GetVolume");
        renderingControlActions.add("GetMute");
        renderingControlActions.add("SelectPreset");
        renderingControlActions.add("SetVolume");
        renderingControlActions.add("ListPresets");
        renderingControlActions.add("GetLoudness");
        renderingControlActions.add("SetMute");
        renderingControlActions.add("GetVolumeDB");
        renderingControlActions.add("SetVolumeDB");
        connectionManagerActions.add("GetCurrentConnectionIDs");
        connectionManagerActions.add("GetProtocolInfo");
        connectionManagerActions.add("GetCurrentConnectionInfo");
    }
}
