package com.calsazo.calsazo.model.bean;

/**
 * A cast device found on the network.
 */
public class DeviceInfoBean extends BaseBean {
    /**
     * The name is filled only through setName and stays null until then.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
