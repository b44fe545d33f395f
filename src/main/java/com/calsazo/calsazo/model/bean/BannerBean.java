/*
 * Holds one banner's title, color, and two separate addresses, jumpUrl and loadUrl, all readable
 * through getters only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A banner of the home page.
 */
public class BannerBean extends BaseBean {
    private String title;
    /**
     * Kept as a String.
     */
    private String color;
    private String jumpUrl;
    private String loadUrl;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLoadUrl() {
        return loadUrl;
    }
}
