package com.calsazo.calsazo.view;

/**
 * Screen that only shows messages.
 */
public interface MessageView extends BaseView {

    void showVersion(String version);
}
