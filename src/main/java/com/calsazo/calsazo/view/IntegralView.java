package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What IntegralActivity and IntegralActivity1 show; IntegralPresenter drives it.
 */
public interface IntegralView {
    void setTitleText(String title);

    BridgeWebView getWebView();

    void setProgress(boolean visable, int progress);

    /**
     * Resumes the web view.
     */
    void initPlayControl();

    /**
     * Pauses the web view.
     */
    void updateProgress();

    /**
     * Destroys the web view.
     */
    void togglePlayback();
}
