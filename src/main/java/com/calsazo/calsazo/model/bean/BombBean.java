package com.calsazo.calsazo.model.bean;

/**
 * The pop-up screen shown on the main screen.
 */
public class BombBean extends BaseBean {
    /**
     * All three fields are read-only here.
     */
    private String bombId;
    private String imageUrl;
    private String jumpUrl;

    public String getBombId() {
        return bombId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
