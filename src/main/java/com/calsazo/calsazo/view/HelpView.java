package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What HelpActivity shows; HelpPresenter drives it.
 */
public interface HelpView {
    void setTitle(String title);

    BridgeWebView getWebView();

    /**
     * Visibility and progress value come together in one call.
     */
    void showProgress(boolean visible, int progress);
}
