/*
 * Shows banner detail content as HTML in a JavaScript-bridge web view, with share and buy
 * controls. onInitData creates a presenter with this activity as its PoemTextView and hands it the
 * launch intent. Through that interface the web view is configured, the intro HTML is loaded, and
 * the buy label's text, span, colors and visibility and the second label's text and visibility are
 * set. release tears the web view down. Back, share and both buy labels go through one onClick
 * that forwards to the presenter, which also receives activity results.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.poem.GXBannerDetailPresenter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemTextView;

public class GXBannerDetailActivity extends BaseActivity implements PoemTextView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.bw_view)
    BridgeWebView mWebView;
    @Bind(R.id.rlShare)
    RelativeLayout rlShare;
    @Bind(R.id.tvBuy)
    RTextView tvBuy;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvNormalBuy)
    TextView tvNormalBuy;

    /**
     * Created in onInitData. Both onClick and onActivityResult dereference it, so both rely on
     * init having run.
     */
    private GXBannerDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_banner_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // updateBottomBar(false) runs on every resume, including returns from screens this one
        // opens.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new GXBannerDetailPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void initViews() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSavePassword(false);
        // JavaScript must be on for the bridge and for the image script in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches from the network instead of the HTTP cache, while the separate app
        // cache below is still enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 使用缩放功能
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮

        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, i.e. 8 MiB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8); // cache 数据的最大大小
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // App cache files go under the application's cache directory.
        webSettings.setAppCachePath(XApplication.getInstance().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        String userAgent = webSettings.getUserAgentString();
        // Pages and servers see the default agent followed by a space and calsazo.
        webSettings.setUserAgentString(userAgent + " calsazo");
        // Each setting is gated on the API level where its method first exists: 17 for playback
        // without a user gesture, 21 for mixed content, and 19 for remote debugging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, as browsers
            // do.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Bridge messages the page sends without a handler name go to DefaultHandler.
        mWebView.setDefaultHandler(new DefaultHandler());
        // The bridge client must remain the web view client for bridge messages to be delivered,
        // and each override here defers to it unchanged.
        mWebView
                .setWebViewClient(new BridgeWebViewClient(mWebView) {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super
                                .shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        return super
                                .shouldInterceptRequest(view, url);
                    }

                    // This overload exists only from API 21, so it is marked for that level; older
                    // systems use the string form above.
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                                      WebResourceRequest request) {
                        return super
                                .shouldInterceptRequest(view, request);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 图片宽度自适应屏幕
                        if (getDisplayPresenter().isDialogShowing()) {
                            // The script runs only while the display presenter reports a dialog
                            // showing. It caps every img at the page width and lets the height
                            // follow the aspect ratio.
                            mWebView.loadUrl("javascript:(function(){"
                                    + "var objs = document.getElementsByTagName('img'); "
                                    + "for(var i=0;i<objs.length;i++) " + "{"
                                    + "var img = objs[i];  "
                                    + "img.style.maxWidth = '100%'; img.style.height = 'auto'; "
                                    + "}"
                                    + "})()");
                        }
                    }

                });
    }


    /**
     * With a null base URL and history URL, relative links in the HTML have no base to resolve
     * against, and the string is read as UTF-8.
     */
    @Override
    public void loadIntro(String title) {
        // The title string is treated as the HTML body of the page.
        mWebView.loadDataWithBaseURL(null, title, "text/html", "UTF-8", null);
    }

    @Override
    public void setBuyText(String author) {
        tvBuy.setText(author);
    }

    @Override
    public void setBuyVisible(boolean loading) {
        // A true value shows the buy label, and false removes it from the layout with GONE.
        tvBuy.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPriceLabel(String dynasty) {
        tvNormalBuy.setText(dynasty);
    }

    @Override
    public void setBuySpanText(SpannableStringBuilder spannableStringBuilder) {
        tvBuy.setText(spannableStringBuilder);
    }

    @Override
    public void setBuyButtonColors(int normalColor, int pressColor) {
        // Both arguments are color resource ids, resolved to color values before being handed to
        // the label's helper, press color first.
        tvBuy.getHelper().y(getResources().getColor(pressColor));
        tvBuy.getHelper().b(getResources().getColor(normalColor));
    }

    @Override
    public void setVipHintVisible(boolean have) {
        // The same GONE rule applies to the label that setPriceLabel fills.
        tvNormalBuy.setVisibility(have ? View.VISIBLE : View.GONE);
    }

    @Override
    public void release() {
        // Once the field is null a second call does nothing. After release, no method that touches
        // mWebView may run.
        if (mWebView != null) {
            // A blank page is loaded first and history and cache are cleared. The view is then
            // removed from its parent, since a WebView must be detached before it is destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @OnClick({R.id.rlBack, R.id.rlShare, R.id.tvBuy, R.id.tvNormalBuy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlShare:
                presenter.share();
                break;
            case R.id.tvBuy:
                presenter.buy();
                break;
            case R.id.tvNormalBuy:
                // The normal-buy label passes true to normalBuy, while the tvBuy branch calls buy
                // instead.
                presenter.normalBuy(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The presenter sees every result before the base activity does.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
