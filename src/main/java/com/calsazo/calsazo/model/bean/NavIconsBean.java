/*
 * Read-only home-page icon: a title, an icon link and the link it jumps to; unset values are null.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A navigation icon of the home page.
 */
public class NavIconsBean extends BaseBean {
    private String title;
    private String icon;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
