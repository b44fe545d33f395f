/*
 * The preview page's content runs in the BridgeWebView handed out here, and the screen is given
 * the WeChat API object.
 */
package com.calsazo.calsazo.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * What EsotericaPreviewActivity shows; EsotericaPreviewPresenter drives it.
 */
public interface EsotericaPreviewView {
    BridgeWebView getWebView();

    void setRightVisible(boolean visible);

    /**
     * The view receives the IWXAPI object from the presenter.
     */
    void setWxApi(IWXAPI wxApi);
}
