/*
 * Fills a book detail screen from a BookInfo that arrives as JSON in the launching Intent's "data"
 * extra. init decodes it, loads the detail URL into the view's bridge web view, loads the cover
 * thumbnail with Picasso, sets the name and author text and builds a publisher line. When a
 * network is available it then calls initWebView, which configures the web view's settings and
 * client and loads the detail URL again. Each URL load is paired with
 * SensorsDataAutoTrackHelper.loadUrl2 on the same view and URL.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.WebPageView2;

public class BookBriefPresenter extends BasePresenter {
    private WebPageView2 mView;
    private BookInfo bookInfo;
    public BookBriefPresenter(DisplayController displayController, WebPageView2 view) {
        super(displayController);
        mView=view;
    }

    @Override
    public void init(Intent data) {
        // If decoding yields null, or no view was passed in, nothing on screen is touched.
        bookInfo= JsonUtil.fromJson(data.getStringExtra("data"),BookInfo.class);
        if(bookInfo!=null && mView!=null){
            String url=bookInfo.getDetailUrl();
            if(url!=null){
                BridgeWebView bwv= mView.getWebView();
                bwv.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(bwv, url);

            }
            // The placeholder drawable shows until the thumbnail arrives; with no thumbnail URL
            // the face view is left as it is.
            if(bookInfo.getFaceThumbUrl()!=null){
                Picasso.with(displayController.getBaseActivity()).load(bookInfo.getFaceThumbUrl()).placeholder(R.drawable.bookplaceholder).into(mView.getFaceView());
            }
            if(mView.getBookNameView()!=null){
                mView.getBookNameView().setText(bookInfo.getName());
            }
            if(mView.getAuthorView()!=null){
                mView.getAuthorView().setText(bookInfo.getAuthor());
            }
            // Both parts present and non-empty, as in "A" and "B", give "A/B"; if either is the
            // empty string they are joined without a slash, so "" and "B" give "B"; a single
            // non-null part is shown alone; with both null the view is hidden but keeps its space.
            if(bookInfo.getPublisherPrecept()!=null&&bookInfo.getPublisherCommunity()!=null){
                if(bookInfo.getPublisherPrecept().equals("")||bookInfo.getPublisherCommunity().equals("")){
                    mView.getPublisherView().setText(bookInfo.getPublisherPrecept()+bookInfo.getPublisherCommunity());
                }
                else {
                    mView.getPublisherView().setText(bookInfo.getPublisherPrecept()+"/"+bookInfo.getPublisherCommunity());
                }

            }
            else if(bookInfo.getPublisherPrecept()!=null&&bookInfo.getPublisherCommunity()==null){
                mView.getPublisherView().setText(bookInfo.getPublisherPrecept());


            }
            else if(bookInfo.getPublisherPrecept()==null&&bookInfo.getPublisherCommunity()!=null){
                mView.getPublisherView().setText(bookInfo.getPublisherCommunity());

            }
            else{
                mView.getPublisherView().setVisibility(View.INVISIBLE);
            }
            // Without a network a toast is shown and initWebView is skipped, so the web view keeps
            // its default settings.
            if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                initWebView(bookInfo.getDetailUrl());
            } else {
                ToastUtil.show();
            }
        }

    }

    /**
     * Settings and the WebViewClient are applied before the loadUrl at the end so that this load
     * uses them; nothing happens if the view has no web view.
     */
    public void initWebView(String detailUrl) {
        if (mView.getWebView() != null) {
            WebSettings settings = mView.getWebView().getSettings();
            settings.setSavePassword(false);
            settings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes each load fetch from the network instead of the WebView cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            //缩放
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);

            // A wide viewport with overview mode lets pages lay out at their declared width and
            // open zoomed out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);


            // Appends " calsazo" to the default user agent, so requests from this web view can be
            // told apart by the server.
            String ua = settings.getUserAgentString();
            settings.setUserAgentString(ua + " calsazo");
            mView.getWebView().setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
            });

            // setMixedContentMode exists only from API 21, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            BridgeWebView bwv = mView.getWebView();
            bwv.loadUrl(detailUrl);
            SensorsDataAutoTrackHelper.loadUrl2(bwv, detailUrl);
        }

    }
}
