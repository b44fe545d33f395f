/*
 * Binds ColumnsActivity's tab strip, pager, title and fake status bar after the base bindings, and
 * routes rlBack taps through a debouncing listener to target.onClick. unbind clears the same four
 * fields after the base ones.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ColumnsActivity$$ViewBinder<T extends ColumnsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup is required, so binding fails with the quoted field description if any of these
    // ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.categoryTabs, "field 'categoryTabs'");
    target.categoryTabs = finder.castView(view, R.id.categoryTabs, "field 'categoryTabs'");
    view = finder.findRequiredView(source, R.id.categoryVP, "field 'categoryVP'");
    target.categoryVP = finder.castView(view, R.id.categoryVP, "field 'categoryVP'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // rlBack is bound only for clicks, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.categoryTabs = null;
    target.categoryVP = null;
    target.tvTitle = null;
    target.mFakeStatusBar = null;
  }
}
