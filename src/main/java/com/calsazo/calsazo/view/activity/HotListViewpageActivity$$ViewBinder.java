/*
 * Connects a HotListViewpageActivity to its layout. After the base binder runs, bind finds each
 * view by id, casts it to the target field's type and sends back-view clicks to onClick. unbind
 * clears the same six fields after the base class clears its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class HotListViewpageActivity$$ViewBinder<T extends HotListViewpageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws with the quoted field name if the id is absent, so the layout must
    // contain all six views.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // Debounced, so a quick double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Stored uncast because the field is a plain View.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
    target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.tabs = null;
    target.vpTab = null;
    target.tvTime = null;
  }
}
