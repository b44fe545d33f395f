/*
 * Binds the views of FavorBehaviorActivity's layout into the activity's fields after the parent
 * binder runs. Each id is looked up with findRequiredView, which fails with the given description
 * when the view is missing, and is cast to the field's type. rlBack and tv_refresh forward
 * debounced clicks to target.onClick, and unbind nulls the six fields after the parent unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class FavorBehaviorActivity$$ViewBinder<T extends FavorBehaviorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener lets only one of several rapid clicks reach onClick.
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
    // Only a click target: it has no field, so unbind does not touch it.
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
  }
}
