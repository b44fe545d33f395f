package com.calsazo.calsazo.view;

/**
 * What VersionActivity shows; VersionPresenter drives it.
 */
public interface MessageView extends BaseView {

    void showVersion(String version);
}
