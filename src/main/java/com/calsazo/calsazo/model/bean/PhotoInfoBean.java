/*
 * Mutable description of a photo on the device: its name, path, size as an int, and a checked flag
 * for selection, each with a plain setter.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A photo on the device.
 */
public class PhotoInfoBean extends BaseBean {
    private String name;
    private String path;
    private int size;
    /**
     * checked starts false, so a new photo is unchecked until setChecked(true).
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
