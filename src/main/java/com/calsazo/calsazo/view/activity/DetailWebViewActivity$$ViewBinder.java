/*
 * Binds DetailWebViewActivity's web view, share button and status-bar placeholder from the
 * inflated layout after the base binder runs, and routes share and back clicks to its onClick.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;

public class DetailWebViewActivity$$ViewBinder<T extends DetailWebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so binding stops
    // here instead of leaving mWebView null.
    view = finder.findRequiredView(source, R.id.bw_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.bw_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // The back button only needs a click listener, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
    target.rlShare = null;
    target.mFakeStatusBar = null;
  }
}
