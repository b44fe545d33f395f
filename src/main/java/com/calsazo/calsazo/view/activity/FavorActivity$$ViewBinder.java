/*
 * Binds the views of FavorActivity's layout into the activity's fields and wires its two clickable
 * views. bind lets the parent binder run first. For each id it then calls findRequiredView, which
 * fails with the given description if the view is absent, and castView to the field's type. rlBack
 * and tv_refresh get debouncing listeners that forward to target.onClick, and unbind clears the
 * same fields after the parent's unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class FavorActivity$$ViewBinder<T extends FavorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collect_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rl_collect_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.empty_layout, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.rl_notwork, "field 'rl_notwork'");
    target.rl_notwork = finder.castView(view, R.id.rl_notwork, "field 'rl_notwork'");
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // The field is a plain View, so no cast is needed.
    target.mFakeStatusBar = view;
    // Bound only for its click and stored in no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.rl_notwork = null;
    target.bgLayout = null;
    target.mFakeStatusBar = null;
  }
}
