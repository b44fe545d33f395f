/*
 * Shows a web page in a standard WebView, with a title bar, a progress bar and a back button that
 * closes the screen. The SystemWebViewPresenter is created from the launching intent and drives
 * the view through setTitle, reset and loadUrl. reset applies the WebView settings and installs
 * its clients, so it has to run before loadUrl for a load to use them. The progress bar follows
 * loading progress, and page titles do not change the title bar.
 */
package com.calsazo.calsazo.view.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.SystemWebViewPresenter;
import com.calsazo.calsazo.view.TextActionView;
import com.calsazo.calsazo.lib.NavigationBarAdjuster;

public class SystemWebViewActivity extends BaseActivity implements TextActionView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.wb)
    WebView mWebView;
    @Bind(R.id.pbar)
    ProgressBar pbar;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    private SystemWebViewPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new SystemWebViewPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        NavigationBarAdjuster.install(this);

    }

    @OnClick({R.id.rlBack})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back area is wired to this handler; the analytics click is recorded after the
        // switch.
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
        // The analytics helper receives the same url right after the WebView starts loading it.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
    }


    @Override
    public void reset() {
        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript and DOM storage are on, and nothing is cached, so every load goes to the
        // network. Pinch zoom works but the on-screen zoom buttons are hidden, and the wide
        // viewport with overview mode fits pages to the screen width.
        mWebSettings.setSavePassword(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Mixed content mode only exists from Lollipop on; compatibility mode lets some insecure
        // subresources load inside secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging follows the app's debuggable flag, so a debuggable build gets a
            // nonzero flags & FLAG_DEBUGGABLE and debugging turns on.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing. Because a
                // WebViewClient is set, links open inside this WebView.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A progress of 100 hides the bar, and any other value shows it at that value; for
                // example, 40 shows the bar at 40. The null checks cover callbacks that arrive
                // after unbind has cleared pbar.
                if (newProgress == 100) {
                    if (pbar != null) {
                        pbar.setVisibility(View.GONE);
                    }
                } else {
                    if (pbar != null) {
                        pbar.setVisibility(View.VISIBLE);
                        pbar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // This image stands in for videos that have no poster of their own, and the
                // launcher icon is decoded again on each call.
                Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext()
                        .getResources(), R.mipmap.ic_launcher);
                return bitmap;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only the default behaviour runs here, so page titles never reach tvTitle; the
                // title comes only from setTitle.
                super.onReceivedTitle(view, title);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_webview;
    }
}
