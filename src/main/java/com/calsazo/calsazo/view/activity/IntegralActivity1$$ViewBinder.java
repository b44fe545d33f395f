/*
 * Wires IntegralActivity1's views and click handlers from the inflated layout, and clears the same
 * fields on unbind. bind lets the parent binder run first, then looks up each id in source.
 * findRequiredView fails with an error naming the quoted field if an id is missing, and castView
 * fails if the view has the wrong type. rlBack and ll_integraldetail both send their clicks to
 * target.onClick, which tells them apart by view id.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class IntegralActivity1$$ViewBinder<T extends IntegralActivity1> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wb_to_question, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_to_question, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pbar_question, "field 'pbar'");
    target.pbar = finder.castView(view, R.id.pbar_question, "field 'pbar'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // ll_integraldetail only gets a listener and no field keeps it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_integraldetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
