/*
 * Lists two playback modes, each holding a numeric value and a display name; the setters change
 * the shared constant for the whole process.
 */
package com.calsazo.calsazo.audio.type;

public enum PlayMode {
    SINGLE_LOOP(1, "单首循环"),
    LIST_LOOP(2, "列表循环");
    private int value;
    private String modeName;

    PlayMode(int value, String name) {
        this.value = value;
        this.modeName = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }
}
