/*
 * Shows a web page inside WebViewContentView. init reads the url and title from the launching
 * Intent, shows the title, and sets up the bridge web view only when a network is available.
 * initWebView configures settings and a progress callback, loads the url with the stored token
 * added as a query parameter, and registers a getToken bridge handler that gives the token to page
 * script. The url field set in init is shared with initWebView and that handler, so init must run
 * first.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.WebViewContentView;

public class SimpleWebPresenter extends BasePresenter {

    private WebViewContentView mView;
    /**
     * Both come from Intent extras in init and are null if those extras are absent; url is read
     * again later, each time the bridge handler runs.
     */
    private String url, title;


    public SimpleWebPresenter(DisplayController controller, WebViewContentView detailView) {
        super(controller);
        this.mView = detailView;
    }

    @Override
    public void init(Intent intent) {
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        mView.setTitle(title);
        // With no network the web view is never configured, so no page loads and only the title is
        // shown.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            initWebView();
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void initWebView() {
        // When the view has no web view, all setup is skipped, including loading the page and
        // registering the bridge handler.
        if (mView.getWebView() != null) {
            WebSettings webSettings = mView.getWebView().getSettings();
            webSettings.setSavePassword(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);                              //支持缩放
            webSettings.setDisplayZoomControls(false);                     //是否显示缩放按钮，设置为不显示
            webSettings.setUseWideViewPort(true);                          //支持viewport
            webSettings.setLoadWithOverviewMode(true);                     // 缩放至屏幕的大小
            // Keeps the device's default agent string and adds a " calsazo" suffix to it.
            webSettings.setUserAgentString(webSettings.getUserAgentString()+" calsazo");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setMixedContentMode exists only from API 21, hence the version check.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of page content is turned on only when the app's
                // FLAG_DEBUGGABLE bit is set, which the bitmask test checks.
                WebView.setWebContentsDebuggingEnabled((displayController.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            // Bridge messages that name no registered handler go to DefaultHandler.
            mView.getWebView().setDefaultHandler(new DefaultHandler());
            mView.getWebView().setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if(mView != null) {
                        // At 100 the progress indicator is hidden; any other value, such as 40,
                        // keeps it shown at that value.
                        if (progress == 100) {
                            mView.showProgress(false, progress);
                        } else {
                            mView.showProgress(true, progress);
                        }
                    }
                }
            });
            mView.getWebView().setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if (mView != null) {
                        if (progress == 100) {
                            mView.showProgress(false, progress);
                        } else {
                            mView.showProgress(true, progress);
                        }
                    }
                }
            });
            //url已带参数时用&拼接token，否则用?拼接
            if (url.contains("?")) {
                BridgeWebView view = mView.getWebView();
                // For example, "page?x=1" with token T becomes "page?x=1&token=T"; the same string
                // is also passed to SensorsDataAutoTrackHelper.loadUrl2.
                String s = url + "&token=" + AppPreferences.getToken();
                view.loadUrl(s);
                SensorsDataAutoTrackHelper.loadUrl2(view,s);
            } else {
                BridgeWebView view = mView.getWebView();
                // For example, "page" with token T becomes "page?token=T".
                String s = url + "?token=" + AppPreferences.getToken();
                view.loadUrl(s);
                SensorsDataAutoTrackHelper.loadUrl2(view,s);
            }

            //只答本页打开的地址所在的站点
            mView.getWebView().registerHandler("getToken", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // The check compares the page's current URL with the url parsed at open time;
                    // when it fails, the handler returns without calling back, so the page gets no
                    // reply.
                    if (!HelpPresenter.isSameOrigin(Uri.parse(url), mView.getWebView().getUrl())) {
                        return;
                    }
                    // The token is read from AppPreferences on each call, so the page gets the
                    // current value rather than the one used at load time.
                    function.onCallBack(AppPreferences.getToken());
                }
            });
        }
    }
}
