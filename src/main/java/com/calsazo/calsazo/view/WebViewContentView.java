package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Web view screen with progress and messages.
 */
public interface WebViewContentView extends BaseView {

    void setTitle(String title);

    BridgeWebView getWebView();

    void showProgress(boolean visible, int progress);
}
