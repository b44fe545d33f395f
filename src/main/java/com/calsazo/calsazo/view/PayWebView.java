package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;

/**
 * Payment web screen; pay info is passed as a single bean.
 */
public interface PayWebView extends BaseView {

    void showPayInfo(ReadPayInfoBean payInfo);

    void setProgress(boolean loading, int progress);

    void showMessage(String text);

    BridgeWebView getWebView();
}
