/*
 * Assigns a RecentlyHolder's mRecyclerView, vMore and tvTitle from views found by id, and unbind
 * resets all three to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstAdapter$RecentlyHolder$$ViewBinder<T extends MainFirstAdapter.RecentlyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // Each field depends only on its own id, so swapping the three lookups gives the same result.
    // An id missing from source makes findRequiredView throw and stops bind at that lookup.
    view = finder.findRequiredView(source, R.id.vMore, "field 'vMore'");
    target.vMore = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vMore = null;
    target.tvTitle = null;
  }
}
