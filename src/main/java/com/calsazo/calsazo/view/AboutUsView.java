package com.calsazo.calsazo.view;

/**
 * What AboutUsActivity shows; AboutUsPresenter drives it.
 */
public interface AboutUsView {
    /**
     * Only the version is pushed to this screen. Nothing is read back.
     */
    void setVersion(String version);
}
