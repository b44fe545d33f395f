package com.pelnemex.dlnasender.api.bean;

import org.fourthline.cling.model.meta.Device;

/**
 * A receiver and the state the controller last saw it in (DlnaController.STATE_*).
 */
public class DeviceInfo {

    /**
     * Left out when the object is serialized; the name is kept.
     */
    private transient Device device;
    private String name;
    /**
     * Stays -1 until connectDevice sets it.
     */
    private int state = -1;

    public DeviceInfo(Device device) {
        this.device = device;
        this.name = device.getDetails().getFriendlyName();
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public void setState(int state) {
        this.state = state;
    }
}
