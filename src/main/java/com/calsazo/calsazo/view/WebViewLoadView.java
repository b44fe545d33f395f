/*
 * Declares a web screen contract: a title text, the bridge web view, and loading visibility with a
 * progress value.
 */
package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What ReadHelpActivity shows; ReadHelpPresenter drives it.
 */
public interface WebViewLoadView extends BaseView {

    void setTitle(String content);

    BridgeWebView getWebView();

    void setLoadingProgress(boolean isShow, int progress);
}
