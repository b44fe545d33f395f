/*
 * Binds ReplyActivity's views by id into its fields after the base binder has bound its own
 * fields, and routes clicks on the back button and the refresh text to the activity's onClick
 * through debounced listeners. unbind clears the same fields after the base unbind, so it must
 * follow a matching bind on the same target.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class ReplyActivity$$ViewBinder<T extends ReplyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so fields declared in BaseActivity are filled before this class
    // fills its own.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws, using the quoted description, when the layout has no view with this
    // id, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener filters rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // The fake status bar is stored as a plain View, so no cast is needed.
    target.mFakeStatusBar = view;
    // tv_refresh has no field, only the click hook.
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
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
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.tvTitle = null;
    target.rlBack = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.rl_notwork = null;
    target.bgLayout = null;
    target.mFakeStatusBar = null;
  }
}
