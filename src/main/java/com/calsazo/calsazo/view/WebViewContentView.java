package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Web view screen with progress and messages.
 */
public interface WebViewContentView extends BaseView {

    void setProgress(boolean loading, int progress);

    void showMessage(String message);

    BridgeWebView getWebView();
}
