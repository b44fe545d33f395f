/*
 * Binds MainCategoryNewFragment's bgLayout, mRecyclerView and rlEmpty after the base binder, and
 * routes tvRefresh clicks through a debouncing listener to target.onClick; unbind clears the three
 * fields but leaves that listener on the view.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class MainCategoryNewFragment$$ViewBinder<T extends MainCategoryNewFragment> extends BaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
    // tvRefresh gets no field, only the listener, so it must exist in the layout even though the
    // fragment never reads it directly.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Fields are nulled after the base unbind, so later uses such as setRefreshing check bgLayout
   * for null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
  }
}
