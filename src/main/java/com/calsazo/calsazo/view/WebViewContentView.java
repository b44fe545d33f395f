/*
 * Declares a web screen contract: a title, the bridge web view widget, and a progress flag with
 * its value.
 */
package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What SimpleWebActivity shows; SimpleWebPresenter drives it.
 */
public interface WebViewContentView extends BaseView {

    void setTitle(String title);

    BridgeWebView getWebView();

    void showProgress(boolean visible, int progress);
}
