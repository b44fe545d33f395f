/*
 * Binds the views of FavorViewpageActivity's layout into its fields once the parent binder has
 * run. Each view comes from findRequiredView, which fails with the description if absent, and is
 * cast to its field's type. Only rlBack gets a debounced click listener, and unbind nulls the five
 * fields after the parent unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class FavorViewpageActivity$$ViewBinder<T extends FavorViewpageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // A plain View field, so it is assigned without a cast.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
    target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.tabs = null;
    target.vpTab = null;
  }
}
