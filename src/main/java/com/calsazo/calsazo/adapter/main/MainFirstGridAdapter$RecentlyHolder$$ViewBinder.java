/*
 * Sets the four view fields of a RecentlyHolder from ids in the source during bind, and resets the
 * same four fields to null during unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$RecentlyHolder$$ViewBinder<T extends MainFirstGridAdapter.RecentlyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups matters only on failure: a missing id throws at that point, and the
   * fields below it are not touched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // vMore is given the View as found, with no cast.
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
