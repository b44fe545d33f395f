/*
 * Binds the title, fake status bar, refresh layout and recycler view of the book list screen to
 * the target activity after the base binder has run. It also sends clicks on rlBack to the
 * activity's onClick through a debouncing listener. unbind clears the same four fields after the
 * base class clears its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class BookListActivity$$ViewBinder<T extends BookListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.bgLayout = finder.castView(finder.<View>findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");

    // rlBack has no field on the target; it is looked up only so it can receive the click
    // listener.
    View view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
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

    target.tvTitle = null;
    target.mFakeStatusBar = null;
    target.bgLayout = null;
    target.mRecyclerView = null;
  }
}
