/*
 * Gives an OperateHolder the same four id lookups as the column holder (mRecyclerView, vMore,
 * tvTitle and ivTitle), setting them on bind and nulling them on unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$OperateHolder$$ViewBinder<T extends MainFirstGridAdapter.OperateHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, and lookup stops with an error at the first one the source lacks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vMore, "field 'vMore'");
    target.vMore = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
  }

  /**
   * Nulling the fields ends the holder's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vMore = null;
    target.tvTitle = null;
    target.ivTitle = null;
  }
}
