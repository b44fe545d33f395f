/*
 * Connects VipbuyPreviewActivity's fields and click handler to its layout. bind runs the
 * BaseActivity binder first, then looks up each required view and casts it into its field. It
 * attaches forwarding click listeners to tvBuy, rlBack, rlBuyTypeWeixin and rlBuyTypeZhifubao, and
 * all of them call target.onClick. unbind clears only the fields, since the three listener-only
 * views have no field to clear.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

// Generated code from Butter Knife. Do not modify!
public class VipbuyPreviewActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.VipbuyPreviewActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Any id missing from the layout makes findRequiredView throw with the quoted description, so
    // the layout must contain all of these views.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tvTypeName, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.ivWeixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.ivZhifubao, "field 'ivZhifubao'");
    target.ivZhifubao = finder.castView(view, R.id.ivZhifubao, "field 'ivZhifubao'");
    // This lookup both fills tvBuy and hooks its click, so one description covers both.
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    // Debouncing drops clicks that arrive before the current click has been dispatched, so a
    // double tap on tvBuy calls onClick, and through it presenter.buy, once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_2, "field 'tv_text_2'");
    target.tv_text_2 = finder.castView(view, R.id.tv_text_2, "field 'tv_text_2'");
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two payment-type rows are looked up only for their listeners; their selection state is
    // shown through ivWeixin and ivZhifubao instead.
    view = finder.findRequiredView(source, R.id.rlBuyTypeWeixin, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBuyTypeZhifubao, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the view references after the base binder's own unbind; the activity must not touch
   * these fields afterwards.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.mFakeStatusBar = null;
    target.tvTypeName = null;
    target.tvMoney = null;
    target.ivWeixin = null;
    target.ivZhifubao = null;
    target.tvBuy = null;
    target.tv_text_2 = null;
  }
}
