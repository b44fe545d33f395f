/*
 * Binds IntegralDetailActivity's web view, back layout, progress bar, title text and fake status
 * bar by id, and nulls them again on unbind. No click listeners are attached here; the activity
 * hands ll_back to its presenter through getBackLayout. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time with the quoted field name in the error.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bridgeWebView, "field 'webview'");
    target.webview = finder.castView(view, R.id.bridgeWebView, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.pbar_integral, "field 'pbar_integral'");
    target.pbar_integral = finder.castView(view, R.id.pbar_integral, "field 'pbar_integral'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tv_detail_title'");
    target.tv_detail_title = finder.castView(view, R.id.tv_detail_title, "field 'tv_detail_title'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // mFakeStatusBar is declared as a plain View, so it is assigned without a cast.
    target.mFakeStatusBar = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
    target.ll_back = null;
    target.pbar_integral = null;
    target.tv_detail_title = null;
    target.mFakeStatusBar = null;
  }
}
