package com.calsazo.calsazo.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Contract for an article screen built around a JavaScript bridge WebView.
 */
public interface ArticleView extends BaseView{

    /**
     * The bridge WebView is exposed so handlers can be registered on it from outside.
     */
    BridgeWebView getWebView();


    TextView getTitleView();

    ImageView initPlayControl();

    TextView updateProgress();

    TextView togglePlayback();


    ImageView openBookDetail();

    TextView checkInAppIntent();
}
