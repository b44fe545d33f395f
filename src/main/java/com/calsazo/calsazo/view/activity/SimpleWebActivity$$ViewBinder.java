/*
 * Binds SimpleWebActivity's title, back button, web view, progress bar and status-bar spacer by
 * id, and sends back-button clicks through a debouncing listener to onClick(View). unbind clears
 * the same fields after the base binder has cleared its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;

public class SimpleWebActivity$$ViewBinder<T extends SimpleWebActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    // rlBack is both a field and a click target, so the one found view gets both the assignment
    // and the listener.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names differ from their ids here: mWebView comes from wb_to_question and pbar from
    // pbar_question, so renaming a layout id means changing these lookups.
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.wb_to_question, "field 'mWebView'"), R.id.wb_to_question, "field 'mWebView'");
    target.pbar = finder.castView(finder.findRequiredView(source, R.id.pbar_question, "field 'pbar'"), R.id.pbar_question, "field 'pbar'");
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.rlBack = null;
    target.mWebView = null;
    target.pbar = null;
    target.mFakeStatusBar = null;
  }
}
