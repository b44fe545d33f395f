package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.ReadPayInfoBean;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What ReadPayInfoActivity shows; its presenter drives it.
 */
public interface PayWebView extends BaseView {
    void showTitle(String content);

    void setLoadingProgress(boolean isShow, int progress);

    BridgeWebView getWebView();

    void showPayInfo(ReadPayInfoBean payInfoBean);
}
