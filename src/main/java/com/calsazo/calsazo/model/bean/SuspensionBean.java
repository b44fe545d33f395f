/*
 * Holds the floating icon's jump link, its GIF URL and a flag telling whether it is a GIF, all
 * read-only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The floating icon of the home page.
 */
public class SuspensionBean extends BaseBean {
    private String jumpUrl;
    private String gifUrl;
    private boolean gif;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public boolean isGif() {
        return gif;
    }
}
