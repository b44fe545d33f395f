package com.calsazo.calsazo.view;

import android.widget.LinearLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Web page screen that exposes its bridge web view and its error and content layouts so callers
 * can swap between them.
 */
public interface WebPageView extends BaseView {

    void initPlayControl();

    void updateProgress();

    void togglePlayback();

    BridgeWebView getWebView();

    void showProgress(boolean isShow, int progressNum);

    LinearLayout openBookDetail();

    LinearLayout getRightLayout();

    void setTitle(String title);

    String checkInAppIntent();

    void setShareTitle(String shareTitle);

    void loadUserInfo();
}
