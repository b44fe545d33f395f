package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;

/**
 * Payment web screen; pay info is passed as a single bean.
 */
public interface PayWebView extends BaseView {

    void showPayInfo(ReadPayInfoBean payInfoBean);

    void setLoadingProgress(boolean isShow, int progress);

    void showTitle(String content);

    BridgeWebView getWebView();
}
