/*
 * Holds an advertisement record of one flag and two URL strings, each read and set directly, with
 * BaseBean supplying Serializable and toString.
 */
package com.calsazo.calsazo.model.bean;

public class AdvertisemnentBean extends BaseBean {

    /**
     * thirdAdOpen : boolean
     * jumpUrl : string
     * loadUrl : string
     */

    private boolean thirdAdOpen;
    private String jumpUrl;
    private String loadUrl;

    /**
     * The flag is a primitive and returns false when never set; the two String fields stay null
     * instead.
     */
    public boolean isThirdAdOpen() {
        return thirdAdOpen;
    }

    public void setThirdAdOpen(boolean thirdAdOpen) {
        this.thirdAdOpen = thirdAdOpen;
    }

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
