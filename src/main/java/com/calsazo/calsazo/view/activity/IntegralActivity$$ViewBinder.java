/*
 * Connects an IntegralActivity to its layout. After the base binder runs, bind finds each view by
 * id, casts it to the field's type, and sends clicks on the back view and the detail row to
 * onClick. unbind nulls the five fields it assigned, after the base class clears its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so the layout must
    // contain all of these views, including the click-only row.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wb_to_question, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_to_question, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pbar_question, "field 'pbar'");
    target.pbar = finder.castView(view, R.id.pbar_question, "field 'pbar'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // Only a click handler is attached here, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_integraldetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.rlBack = null;
    target.mWebView = null;
    target.pbar = null;
    target.mFakeStatusBar = null;
  }
}
