/*
 * Binds the BridgeWebView of the content row for ButterKnife, failing with the quoted field name
 * if the layout lacks it, and clears the reference on unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;

public class WebViewInListAdapter$ViewHolder$$ViewBinder<T extends WebViewInListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.webView = (BridgeWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
