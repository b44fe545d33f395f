package com.calsazo.calsazo.view;

/**
 * What ReadPayInfoActivity shows; its presenter drives it.
 */
public interface PayWebView extends BaseView {
    void showTitle(String content);

    void showPayInfo(ReadPayInfoBean payInfoBean);

    void setLoadingProgress(boolean isShow, int progress);

    BridgeWebView getWebView();
}
