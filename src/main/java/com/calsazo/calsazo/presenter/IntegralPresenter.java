/*
 * Shows the points-exchange page in the view's bridge WebView. init sets the title and, only when
 * a network is present, calls initWebView with the base page plus the stored token as a query
 * parameter; offline it just shows a toast. initWebView applies the settings, keeps tapped links
 * inside the same view, reports each load to the analytics helper and feeds progress to the view.
 * goback steps back through the page history and closes the screen once no earlier page is left.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.IntegralView;

/**
 * Presenter for the points-exchange page, shown in a bridge-enabled WebView; back steps through
 * the page history before the screen closes.
 */
public class IntegralPresenter extends BasePresenter {
    static final String URL_INTEGRAL = "https://wap.readingapp.example/pointmall";

    private IntegralView mView;

    public IntegralPresenter(DisplayController controller, IntegralView view) {
        super(controller);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.setTitleText("积分兑换");
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            // The token is the only query parameter, so a token "abc" yields the base page
            // followed by "?token=abc".
            initWebView(URL_INTEGRAL + "?token=" + AppPreferences.getToken());
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void initWebView(String url) {
        BridgeWebView webView = mView.getWebView();
        // With no WebView the method returns before any setting or load, so nothing is shown.
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport plus overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + "calsazo");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The first argument is false only at exactly 100, so the view hides the bar when
                // loading completes.
                mView.setProgress(progress != 100, progress);
            }
        });
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    /**
     * Steps back in the page history; the screen closes when no earlier page is left.
     */
    public void goback() {
        BridgeWebView webView = mView.getWebView();
        // A null WebView or an empty history both fall through to hiding the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            displayController.hideDialogs();
        }
    }
}
