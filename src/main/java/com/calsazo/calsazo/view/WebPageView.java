package com.calsazo.calsazo.view;

import android.widget.LinearLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What PresentBookActivity shows; its presenter drives it.
 */
public interface WebPageView extends BaseView {
    void initPlayControl();

    void updateProgress();

    void togglePlayback();

    BridgeWebView getWebView();

    void showProgress(boolean isShow, int progressNum);

    LinearLayout openBookDetail();

    LinearLayout getRightLayout();

    String checkInAppIntent();

    void setShareTitle(String shareTitle);

    void loadUserInfo();

    void setTitle(String title);
}
