/*
 * Fills the four view fields of an OperateColumnHolder from ids in a source on bind, and resets
 * them to null on unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$OperateColumnHolder$$ViewBinder<T extends MainFirstGridAdapter.OperateColumnHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws before the remaining fields are set, and the quoted text names the field
   * in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // vMore takes the found View as it is, with no cast.
    view = finder.findRequiredView(source, R.id.vMore, "field 'vMore'");
    target.vMore = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vMore = null;
    target.tvTitle = null;
    target.ivTitle = null;
  }
}
