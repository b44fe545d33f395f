package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What PresentBookActivity shows; its presenter drives it.
 */
public interface WebPageView extends BaseView {
    BridgeWebView getWebView();

    void setTitle(String title);
}
