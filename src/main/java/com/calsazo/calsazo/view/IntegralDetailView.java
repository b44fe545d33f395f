/*
 * The presenter gets four widgets and no setters, and works on the page, back area, progress and
 * title directly.
 */
package com.calsazo.calsazo.view;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What IntegralDetailActivity and IntegralDetailActivity1 show; IntegralDetailPresenter drives it.
 */
public interface IntegralDetailView {

    /**
     * The page is shown in this BridgeWebView.
     */
    BridgeWebView getWebView();

    LinearLayout getBackLayout();

    ProgressBar getProgressBar();

    TextView getTitleView();
}
