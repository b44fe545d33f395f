package com.calsazo.calsazo.view;

/**
 * What TaskWebViewActivity shows; TaskWebViewPresenter drives it.
 */
public interface TextStatusView extends BaseView {
    void reset();

    void loadUrl(String url);

    void setTitle(String title);
}
