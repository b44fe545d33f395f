package com.calsazo.calsazo.view;

/**
 * Status text screen with separate status and detail lines.
 */
public interface TextStatusView extends BaseView {

    void setStatusText(String text);

    void setDetailText(String text);

    void clearStatus();
}
