/*
 * Wires this fragment's views once its parent binder has run. Three required views are looked up
 * by id, cast, and stored in the target's fields. A debounced click listener on the refresh view
 * forwards clicks to target.onClick. unbind runs the parent's unbind first and then nulls those
 * same three fields.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class HotListItemFragment$$ViewBinder<T extends HotListItemFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    target.rlEmptyNoNetWork = finder.castView(view, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    // The refresh view is found only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlEmptyNoNetWork = null;
    target.mRecyclerView = null;
    target.bgLayout = null;
  }
}
