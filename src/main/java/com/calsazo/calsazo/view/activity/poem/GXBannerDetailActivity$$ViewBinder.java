/*
 * Wires GXBannerDetailActivity to its layout. bind fills the title, web view, share row, both buy
 * labels and fake status bar fields, and sends clicks on share, the two buy labels and back to the
 * activity's onClick. unbind clears the fields after the parent binder does.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class GXBannerDetailActivity$$ViewBinder<T extends GXBannerDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent-class views are bound first, and unbind follows the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bw_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.bw_view, "field 'mWebView'");
    // One lookup serves both the field and the listener, and the message text names both uses for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'");
    // A repeat click that arrives before the main thread re-enables clicks is dropped, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tvNormalBuy, "field 'tvNormalBuy' and method 'onClick'");
    target.tvNormalBuy = finder.castView(view, R.id.tvNormalBuy, "field 'tvNormalBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field, only a listener routed to the same onClick.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The listeners stay attached; only the references to the views are dropped.
    target.tvTitle = null;
    target.mWebView = null;
    target.rlShare = null;
    target.tvBuy = null;
    target.mFakeStatusBar = null;
    target.tvNormalBuy = null;
  }
}
