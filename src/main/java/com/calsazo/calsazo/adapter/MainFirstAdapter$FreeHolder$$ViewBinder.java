/*
 * Binds a FreeHolder's recycler view and its vMore view by id, and unbind sets both fields back to
 * null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstAdapter$FreeHolder$$ViewBinder<T extends MainFirstAdapter.FreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vMore, "field 'vMore'");
    // vMore takes the found View as it is, with no castView, so the field's type must accept a
    // plain View.
    target.vMore = view;
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vMore = null;
  }
}
