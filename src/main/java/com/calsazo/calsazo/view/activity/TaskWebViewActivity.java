/*
 * Shows a web page in a jsbridge BridgeWebView so the page and the app can exchange messages, with
 * a title bar, a progress bar and a back button that closes the screen. The TaskWebViewPresenter
 * is created from the launching intent and drives the view through setTitle, reset and loadUrl.
 * reset has to run before loadUrl for the settings, bridge client and default handler to apply.
 * The activity also passes its resume and pause events to the WebView and destroys it when the
 * activity is destroyed.
 */
package com.calsazo.calsazo.view.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.TaskWebViewPresenter;
import com.calsazo.calsazo.view.TextStatusView;
import com.calsazo.calsazo.lib.NavigationBarAdjuster;

public class TaskWebViewActivity extends BaseActivity implements TextStatusView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.wb)
    BridgeWebView mWebView;
    @Bind(R.id.pbar)
    ProgressBar pbar;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    private TaskWebViewPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new TaskWebViewPresenter(getDisplayPresenter(), this);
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
        // The analytics helper receives the same url right after the bridge view starts loading
        // it.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are passed to the WebView so its page work starts and stops along with
        // the screen.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the parent teardown and the field is then nulled, so any
        // later call to loadUrl or reset would throw.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void reset() {
        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript is required for the bridge. Caching is off, so every load goes to the
        // network, and pinch zoom works without on-screen buttons.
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
            // Remote debugging turns on only when the app's debuggable flag is set.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // The client extends the bridge view's own client so page messages are still handled; any
        // certificate error cancels the load.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Messages the page sends without naming a registered handler go to this DefaultHandler.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A progress of 100 hides the bar, and any other value shows it at that value. The
                // null checks cover callbacks that arrive after unbind has cleared pbar.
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
                // This image stands in for videos without a poster, and the launcher icon is
                // decoded again on each call.
                Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext()
                        .getResources(), R.mipmap.ic_launcher);
                return bitmap;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only the default behaviour runs here, so page titles never change tvTitle; the
                // title comes only from setTitle.
                super.onReceivedTitle(view, title);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_webview;
    }
}
