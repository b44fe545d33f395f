/*
 * Shows one HTML string as a single WebView row in a RecyclerView. setHtmlContent stores the HTML
 * and redraws, and the row count is 1 only while the HTML is non-empty. Each bind of the content
 * row reconfigures the WebView, wires up the JS bridge client and the progress callback, and loads
 * the HTML. A footer row type follows setBottomVisible, and destroyWebView detaches and destroys a
 * given WebView.
 */
package com.calsazo.calsazo.adapter;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;

/**
 * 功能：webview
 */

public class WebViewInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DisplayController presenter;
    private String htmlContent;
    private boolean bottomVisible = false;
    public WebViewInListAdapter(DisplayController presenter){
        this.presenter = presenter;
    }

    public void setHtmlContent(String html) {
        this.htmlContent = html;
        notifyDataSetChanged();
    }

    public void setBottomVisible(boolean enable) {
        // This does not notify, so the new value only shows the next time a footer row is bound.
        this.bottomVisible = enable;
    }

    @Override
    public int getItemCount() {
        // The count is either 0 or 1, so position 0 is the only position bound.
        return StringUtils.isEmpty(htmlContent) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 0 is the content row; every other type, including the -1 from getItemViewType, gets
        // the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_course_des_item, parent, false);
            vh = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            vh = new ViewHolderBottom(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // All settings are applied on every bind, so the rebind after setHtmlContent repeats
            // them before reloading.
            WebSettings webSettings = viewHolder.webView.getSettings();
            webSettings.setSavePassword(false);
            webSettings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes normal loads skip the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);//支持缩放
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);//调整到适合Webview大小
            webSettings.setLoadWithOverviewMode(true);//调整到适合Webview大小

            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB limit for the application cache.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            // File URL access is turned off for this WebView.
            webSettings.setAllowFileAccess(false);
            webSettings.setAppCacheEnabled(true);  //启用H5缓存
            // The application cache is kept in the app's cache directory.
            webSettings.setAppCachePath(XApplication.getInstance().getCacheDir().getAbsolutePath());
            /** Sets whether the database storage API is enabled.*/
            webSettings.setDatabaseEnabled(true);
            // The marker is appended to whatever agent string the settings currently hold, so page
            // scripts and servers can see it.
            String userAgent = webSettings.getUserAgentString();
            userAgent = userAgent + " calsazo";
            webSettings.setUserAgentString(userAgent);

            // setMediaPlaybackRequiresUserGesture exists from API 17, so older devices skip it and
            // keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
            // Mixed content mode exists from API 21; compatibility mode lets a secure page load
            // some insecure content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging is on only when the app's flags include FLAG_DEBUGGABLE, that
                // is, for debuggable builds.
                WebView.setWebContentsDebuggingEnabled(
                        (XApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }

            // The bridge client is given the WebView it serves.
            viewHolder.webView.setWebViewClient(new BridgeWebViewClient(viewHolder.webView));
            viewHolder.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100% the loading indicator is dismissed and the view is shown while the
                    // screen is still alive; below 100 the indicator is shown on each update.
                    if (newProgress == 100) {
                        presenter.getBaseActivity().dismissLoadingDialog();
                        if (presenter.isDialogShowing()) {
                            viewHolder.webView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        presenter.getBaseActivity().showLoading("加载中...");
                    }
                }
            });
            viewHolder.webView.setDefaultHandler(new DefaultHandler());

            if (!StringUtils.isEmpty(htmlContent)) {
                // With a null base URL the page gets the default about:blank origin, so relative
                // links in the HTML do not resolve to a server.
                viewHolder.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
                // The same arguments are passed to the SensorsData helper after the load.
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(viewHolder.webView, null, htmlContent, "text/html", "UTF-8", null);
            }
        } else if (holder instanceof ViewHolderBottom) {
            ((ViewHolderBottom) holder).llItemBottom.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.webView)
        BridgeWebView webView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Synchronized on the adapter; a null WebView is a no-op.
     */
    public synchronized void destroyWebView(BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        try {
            // The WebView is detached from its parent before destroy, so the view tree does not
            // keep holding a destroyed WebView.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        } catch (IllegalArgumentException e) {
            LogUtil.log(e.toString());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the content row and any other position is the footer.
        return position == 0 ? 0 : -1;
    }

    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom) LinearLayout llItemBottom;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
