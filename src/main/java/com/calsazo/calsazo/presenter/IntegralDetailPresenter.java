/*
 * Builds the redeem-record screen: it sets the title and a back handler that closes through the
 * display controller, then, only when a network is present, sets up the view's bridge WebView and
 * loads the fixed record page. Links tapped inside the page open in the same WebView, and every
 * load, first or followed, is also passed to the analytics helper. Page-load progress drives the
 * view's progress bar.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.IntegralDetailView;

/**
 * Presenter for the points redeem-record page, shown in a bridge-enabled WebView.
 */
public class IntegralDetailPresenter extends BasePresenter {
    static final String URL_INTEGRAL_DETAIL = "https://wap.readingapp.example/pointmall/redeemRecord";

    private IntegralDetailView mView;

    public IntegralDetailPresenter(DisplayController controller, IntegralDetailView view) {
        super(controller);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.getTitleView().setText("兑换记录");
        // The back handler is attached before the network check, so the screen can still be closed
        // when offline.
        mView.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayController.hideDialogs();
            }
        });
        // Offline, a toast is shown and the WebView is left unset and empty; nothing retries
        // later.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        BridgeWebView webView = mView.getWebView();
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Keeps the device's default user agent and appends the app marker after a space.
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
                // The bar shows for any value below 100 and hides at exactly 100; for example 40
                // shows it filled to 40.
                mView.getProgressBar().setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                mView.getProgressBar().setProgress(progress);
            }
        });
        webView.loadUrl(URL_INTEGRAL_DETAIL);
        // Each loadUrl in this class is paired with a loadUrl2 call so the analytics helper sees
        // the same URL.
        SensorsDataAutoTrackHelper.loadUrl2(webView, URL_INTEGRAL_DETAIL);
    }
}
