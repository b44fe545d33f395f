/*
 * Holds a banner's jumpUrl and loadUrl strings, both null until set, with the BaseBean toString
 * and Serializable behaviour.
 */
package com.calsazo.calsazo.model.bean;

public class BannerInfo extends BaseBean {
    private String jumpUrl;
    private String loadUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }
}
