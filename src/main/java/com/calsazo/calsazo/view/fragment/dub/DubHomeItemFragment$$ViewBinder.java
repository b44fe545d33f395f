/*
 * Binds DubHomeItemFragment's views after the base binder has run. bind looks up each required id
 * in source, casts it into the matching field, and wires tvTagHot, tvTagLast and tvRefresh to
 * target.onClick through debouncing listeners. unbind clears the same five fields, so code that
 * runs later, such as a delayed task, must check them for null.
 */
package com.calsazo.calsazo.view.fragment.dub;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class DubHomeItemFragment$$ViewBinder<T extends DubHomeItemFragment> extends BaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    target.rlEmptyNoNetWork = finder.castView(view, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    // One lookup serves both the field and the listener, so the description string names both uses
    // for the error ButterKnife raises when the id is missing.
    view = finder.findRequiredView(source, R.id.tvTagHot, "field 'tvTagHot' and method 'onClick'");
    target.tvTagHot = finder.castView(view, R.id.tvTagHot, "field 'tvTagHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTagLast, "field 'tvTagLast' and method 'onClick'");
    target.tvTagLast = finder.castView(view, R.id.tvTagLast, "field 'tvTagLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tvRefresh only gets a listener; the fragment keeps no field for it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlEmptyNoNetWork = null;
    target.mRecyclerView = null;
    target.bgLayout = null;
    target.tvTagHot = null;
    target.tvTagLast = null;
  }
}
