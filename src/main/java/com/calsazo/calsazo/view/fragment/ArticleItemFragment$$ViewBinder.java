/*
 * ButterKnife binder for ArticleItemFragment. It first runs the base binder so the reload button
 * is wired, then finds the three list views and assigns them to the fragment's fields. Taps on the
 * refresh text go through a debouncing listener to onClick.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import com.calsazo.calsazo.R;

public class ArticleItemFragment$$ViewBinder<T extends com.calsazo.calsazo.view.fragment.ArticleItemFragment> extends com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the three fields are cleared; the click listener set in bind stays on its view.
    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
  }
}
