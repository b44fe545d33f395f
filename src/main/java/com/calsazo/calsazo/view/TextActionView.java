package com.calsazo.calsazo.view;

/**
 * What SystemWebViewActivity shows; SystemWebViewPresenter drives it.
 */
public interface TextActionView extends BaseView {
    void reset();

    void loadUrl(String url);

    void setTitle(String title);
}
