package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What IntegralActivity and IntegralActivity1 show; IntegralPresenter drives it.
 */
public interface IntegralView {

    void setTitleText(String title);

    BridgeWebView getWebView();

    /**
     * Shows or hides the progress bar and sets its value in one call.
     */
    void setProgress(boolean visible, int progress);

    void resumeWebView();

    void pauseWebView();

    void destroyWebView();
}
