/*
 * Fills a ReadCourseUnitListActivity's view fields and routes its clicks to target.onClick, using
 * ButterKnife's Finder. bind lets the BaseActivity binder run first, then finds each view by id in
 * source, casts it and assigns it to one of nine fields. Five views (rlBack, tv_free, tv_join,
 * tv_open and tvRefresh) get a listener that forwards to onClick, which picks the action by view
 * id. unbind clears the same nine fields after the parent's unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ReadCourseUnitListActivity$$ViewBinder<T extends ReadCourseUnitListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this class's own, matching the order in unbind.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // mFakeStatusBar is declared as a plain View, so it is assigned without castView.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    target.rlEmptyNoNetWork = finder.castView(view, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    // ll_buttom_view holds the three bottom buttons that showCourseDetail toggles; it is a
    // required view like the rest, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.ll_buttom_view, "field 'll_buttom_view'");
    target.ll_buttom_view = finder.castView(view, R.id.ll_buttom_view, "field 'll_buttom_view'");
    // The three bottom buttons are each both a field and a click source, because showCourseDetail
    // changes their visibility and onClick reacts to them.
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'onClick'");
    target.tv_free = finder.castView(view, R.id.tv_free, "field 'tv_free'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = finder.castView(view, R.id.tv_join, "field 'tv_join'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = finder.castView(view, R.id.tv_open, "field 'tv_open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvRefresh only gets a listener and has no field, so unbind leaves nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After this, every field is null; the activity methods that guard against this are showEmpty
    // and the presenter null checks.
    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.mRecyclerView = null;
    target.rlEmptyNoNetWork = null;
    target.ll_buttom_view = null;
    target.tv_free = null;
    target.tv_join = null;
    target.tv_open = null;
  }
}
