package com.calsazo.calsazo.view;

/**
 * Text input contract with set, clear and hint.
 */
public interface TextActionView extends BaseView {

    void reset();

    void loadUrl(String url);

    void setTitle(String title);
}
