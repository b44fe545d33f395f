package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Web page screen that exposes its bridge web view and its error and content layouts so callers
 * can swap between them.
 */
public interface WebPageView extends BaseView {

    void showError();

    void hideError();

    void showLoading();

    void hideLoading();

    void setProgress(boolean loading, int progress);

    void setTitle(String title);

    String getUrl();

    void loadUrl(String url);

    LinearLayout getErrorLayout();

    LinearLayout getContentLayout();

    BridgeWebView getWebView();
}
