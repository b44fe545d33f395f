package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What DetailWebViewActivity shows; DetailWebViewPresenter drives it.
 */
public interface DetailView {
    void setHasFile(boolean visible);

    /**
     * The presenter works with the bridge web view directly.
     */
    BridgeWebView getWebView();

    void release();
}
