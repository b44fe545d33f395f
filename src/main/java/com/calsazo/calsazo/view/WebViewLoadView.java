package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Web view screen reporting load progress and page title.
 */
public interface WebViewLoadView extends BaseView {

    void setTitle(String content);

    BridgeWebView getWebView();

    void setLoadingProgress(boolean isShow, int progress);
}
