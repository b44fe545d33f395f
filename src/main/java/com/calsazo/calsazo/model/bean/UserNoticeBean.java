/*
 * Holds one notice's type, image URL, jump link and image width and height, each read-only through
 * getters.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A notice of the home page.
 */
public class UserNoticeBean extends BaseBean {
    private int type;
    private String imageUrl;
    private String jumpUrl;
    /**
     * An int that stays 0 if absent, as does height.
     */
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
