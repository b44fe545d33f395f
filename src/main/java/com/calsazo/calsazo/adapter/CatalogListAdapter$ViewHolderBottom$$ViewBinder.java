/*
 * Connects llItemBottom, tvNoMore and tvNoMoreBottom of a CatalogListAdapter.ViewHolderBottom to
 * views found by id in source and casts each to its field type. unbind resets the same three
 * fields to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.R;

public class CatalogListAdapter$ViewHolderBottom$$ViewBinder<T extends com.calsazo.calsazo.adapter.CatalogListAdapter.ViewHolderBottom>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'");
    target.llItemBottom = finder.castView(view, R.id.llItemBottom, "field 'llItemBottom'");
    view = finder.findRequiredView(source, R.id.tvNoMore, "field 'tvNoMore'");
    target.tvNoMore = finder.castView(view, R.id.tvNoMore, "field 'tvNoMore'");
    view = finder.findRequiredView(source, R.id.tvNoMoreBottom, "field 'tvNoMoreBottom'");
    target.tvNoMoreBottom = finder.castView(view, R.id.tvNoMoreBottom, "field 'tvNoMoreBottom'");
  }

  /**
   * After this call the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.llItemBottom = null;
    target.tvNoMore = null;
    target.tvNoMoreBottom = null;
  }
}
