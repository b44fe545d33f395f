package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What EsotericaPreviewActivity shows; EsotericaPreviewPresenter drives it.
 */
public interface EsotericaPreviewView {
    BridgeWebView getWebView();

    void setRightVisible(boolean visible);
}
