/*
 * Wraps a UPnP device with optional label strings. Type, details and display string come from the
 * device, except that the first label, when present, replaces the display string. Equality and
 * hash follow the device alone, so two items holding one device count as one in sets and lists,
 * whatever their labels.
 */
package com.pelnemex.dlnasdk.dmp;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.types.DeviceType;

import java.util.Arrays;

/**
 * A device shown in a list, with the label strings to show; two items are equal when they hold the same
 * device.
 */
public class DeviceItem {

    private final Device device;
    private final String[] label;

    public DeviceItem(Device device, String... label) {
        this.device = device;
        this.label = label;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceType getType() {
        return device.getType();
    }

    public DeviceDetails getDetails() {
        return device.getDetails();
    }

    public String getDisplayString() {
        // Only label[0] is shown; any further labels appear only in toString. With no labels, the
        // device's own display string is used.
        return label.length > 0 ? label[0] : device.getDisplayString();
    }

    @Override
    public boolean equals(Object o) {
        // Labels are not compared, matching hashCode, which also uses the device alone.
        return o instanceof DeviceItem && device.equals(((DeviceItem) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        return device.getDetails().getFriendlyName() + " " + Arrays.toString(label);
    }
}
