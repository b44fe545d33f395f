/*
 * Declares a web page contract: resume, pause and destroy calls for the web view, and the bridge
 * web view itself. It also covers progress, two layouts, share title get and set, a user info load
 * and a title.
 */
package com.calsazo.calsazo.view;

import android.widget.LinearLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What PresentBookActivity shows; its presenter drives it.
 */
public interface WebPageView extends BaseView {
    void resumeWebView();

    void pauseWebView();

    void destroyWebView();

    BridgeWebView getWebView();

    void showProgress(boolean isShow, int progressNum);

    LinearLayout getContentLayout();

    LinearLayout getRightLayout();

    String getShareTitle();

    void setShareTitle(String shareTitle);

    void loadUserInfo();

    void setTitle(String title);
}
