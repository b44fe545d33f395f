/*
 * Declares a web-backed list screen contract. initJoinPoints returns a CommonWebView, and loadUrl
 * takes an address. Callers can also query whether the page has loaded and whether the view is
 * attached.
 */
package com.calsazo.calsazo.view.view.main;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.presenter.main.webview.CommonWebView;
import com.calsazo.calsazo.view.BaseView;

public interface MainWebView extends BaseView {

    CommonWebView initJoinPoints();

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    void finishLoading(boolean refreshing);

    boolean isWebLoaded();

    void loadUrl(String url);

    boolean isAttached();
}
