/*
 * Declares a web page contract: a title text, a ReadPayInfoBean to show, a loading flag with a
 * progress value, and the bridge web view widget.
 */
package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;

/**
 * What ReadPayInfoActivity shows; its presenter drives it.
 */
public interface PayWebView extends BaseView {
    void showTitle(String content);

    void showPayInfo(ReadPayInfoBean payInfoBean);

    void setLoadingProgress(boolean isShow, int progress);

    BridgeWebView getWebView();
}
