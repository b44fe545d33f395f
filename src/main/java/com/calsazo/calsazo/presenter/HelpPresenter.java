/*
 * Shows an FAQ page in the view's bridge WebView and wires two JavaScript bridge handlers. init
 * sets the title and, if the network is up, builds the page URL with the saved token appended and
 * passes it to initWebView. initWebView sets up the WebView, keeps every link inside it, shows
 * load progress, loads the page and registers setToken and jumpTo. setToken saves a token sent by
 * the page only while the loaded page has the same origin as the start URL, which isSameOrigin
 * decides; jumpTo turns the app's own scheme links into screen launches.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.HelpView;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.IntegralActivity;

public class HelpPresenter extends BasePresenter {
    private HelpView mView;

    public HelpPresenter(DisplayController controller, HelpView view) {
        super(controller);
        mView = view;
    }

    @Override
    public void init(Intent intentExtra) {
        mView.setTitle("常见问题");

        // With no network nothing loads; a toast is shown and the WebView stays blank.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            String url = "https://wap.reader.example/wap/faq?token=" + AppPreferences.getToken();
            initWebView(url);
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void initWebView(String url) {
        // Does nothing at all if the view has no WebView.
        if (mView.getWebView() != null) {
            WebSettings settings = mView.getWebView().getSettings();
            settings.setSavePassword(false);
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true); // enables zoom controls
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Appends a marker to the default user agent so the server can tell requests come from
            // this app.
            settings.setUserAgentString(settings.getUserAgentString() + " " + "calsazo");
            mView.getWebView().setWebViewClient(new BridgeWebViewClient(mView.getWebView()) {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
            });
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Insecure scripts are blocked on this secure page; insecure images still show.
                // The setting only exists from API 21.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            mView.getWebView().setWebChromeClient(
                    new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            if (mView != null) {
                                // At 100 the progress indicator is hidden; any other value shows
                                // it at that value.
                                if (progress == 100) {
                                    mView.showProgress(false, progress);
                                } else {

                                    mView.showProgress(true, progress);
                                }
                            }
                        }
                    }
            );

            // Taken from the start URL before the page can navigate away, so later checks compare
            // against where the page began.
            final Uri startUri = Uri.parse(url);
            BridgeWebView bridgeWebView = mView.getWebView();
            bridgeWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(bridgeWebView, url);
            mView.getWebView().registerHandler("setToken", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Ignores the call if the WebView is gone or the current page's origin differs
                    // from the start URL's, so only pages from that origin can replace the stored
                    // token.
                    if (mView == null || mView.getWebView() == null
                            || !isSameOrigin(startUri, mView.getWebView().getUrl())) {
                        return;
                    }
                    String getWebData = "这是html返回给java的数据:" + data;
                    // Stores the raw string from the page as the token; the FAQ URL built later in
                    // init picks it up.
                    AppPreferences.setToken(data);

                }
            });

            mView.getWebView().registerHandler("jumpTo", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Links in the app's own scheme are routed by host; other hosts and other
                    // prefixes do nothing.
                    if (data.startsWith("calsazo:")) {
                        Uri uri = Uri.parse(data);
                        if (uri.getHost().equals("bookDetail")) {
                            int bookId;
                            try {
                                // Takes everything after the last equals sign: a link ending in
                                // "bookDetail?bookId=42" gives 42. A non-numeric tail throws, and
                                // the handler returns without opening anything.
                                bookId = Integer.parseInt(data.substring(data.lastIndexOf("=") + 1));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            Intent intent = new Intent(getDisplayController().getBaseActivity(), BookDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("bookId", bookId);
                            intent.putExtras(bundle);
                            getDisplayController().getBaseActivity().startActivity(intent);

                        } else if (uri.getHost().equals("memberVip")) {

                        } else if (uri.getHost().equals("memberScore")) {
                            // Opens the points screen with no extras.
                            Intent intent = new Intent(getDisplayController().getBaseActivity(), IntegralActivity.class);
                            getDisplayController().getBaseActivity().startActivity(intent);
                        } else if (uri.getHost().equals("memberSpread")) {

                        }

                    } else if (data.startsWith("http:")) {

                    }

                }
            });

        }
    }

    static boolean isSameOrigin(Uri expected, String currentUrl) {
        if (expected == null || currentUrl == null) {
            return false;
        }
        Uri current = Uri.parse(currentUrl);
        return expected.getScheme() != null && expected.getHost() != null
                && expected.getScheme().equalsIgnoreCase(current.getScheme())
                && expected.getHost().equalsIgnoreCase(current.getHost())
                && expected.getPort() == current.getPort();
    }
}
