package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Web view screen reporting load progress and page title.
 */
public interface WebViewLoadView extends BaseView {

    void setProgress(boolean loading, int progress);

    BridgeWebView getWebView();

    void setTitle(String title);
}
