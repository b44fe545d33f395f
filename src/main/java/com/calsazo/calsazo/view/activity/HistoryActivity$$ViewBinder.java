/*
 * Connects a HistoryActivity to its inflated layout. bind lets the base binder run first, then
 * finds each view by id in source, casts it to the field's type, stores it on the target, and
 * sends clicks on the back and retry views to target.onClick. unbind clears the same eight fields
 * after the base class clears its own, so the fields hold views only between the two calls.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws, quoting the given description, when the id is missing from source,
    // so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collect_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rl_collect_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.empty_layout, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.rl_notwork, "field 'rl_notwork'");
    target.rl_notwork = finder.castView(view, R.id.rl_notwork, "field 'rl_notwork'");
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // No cast is needed because the field is declared as a plain View.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tvHistoryDes, "field 'tvHistoryDes'");
    target.tvHistoryDes = finder.castView(view, R.id.tvHistoryDes, "field 'tvHistoryDes'");
    // This view gets only a click handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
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
    target.mRecyclerView = null;
    target.rl_empty = null;
    target.rl_notwork = null;
    target.bgLayout = null;
    target.mFakeStatusBar = null;
    target.tvHistoryDes = null;
  }
}
