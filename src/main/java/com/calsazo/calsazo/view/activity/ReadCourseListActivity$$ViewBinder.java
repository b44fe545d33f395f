/*
 * Fills a ReadCourseListActivity's view fields and routes its clicks to target.onClick, using
 * ButterKnife's Finder. bind first lets the BaseActivity binder set the inherited fields, then
 * finds each view by id in source, casts it and assigns it. unbind clears the same six fields
 * after the parent clears its own. Four views (rlBack, rl_read_detail, tvRefresh and
 * iv_read_detail_close) get a listener that forwards to onClick, which tells them apart by view
 * id.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ReadCourseListActivity$$ViewBinder<T extends ReadCourseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in BaseActivity are set before this class's
    // own views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // mFakeStatusBar is declared as a plain View, so no cast is needed.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    target.rlEmptyNoNetWork = finder.castView(view, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    view = finder.findRequiredView(source, R.id.rl_read_detail, "field 'rl_read_detail' and method 'onClick'");
    target.rl_read_detail = finder.castView(view, R.id.rl_read_detail, "field 'rl_read_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvRefresh and the close icon only get a listener and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_read_detail_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views, so later code that reads
    // them must null-check, as setEmpty does.
    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.mRecyclerView = null;
    target.rlEmptyNoNetWork = null;
    target.rl_read_detail = null;
  }
}
