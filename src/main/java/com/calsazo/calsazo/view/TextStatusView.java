package com.calsazo.calsazo.view;

/**
 * Status text screen with separate status and detail lines.
 */
public interface TextStatusView extends BaseView {

    void reset();

    void loadUrl(String url);

    void setTitle(String title);
}
