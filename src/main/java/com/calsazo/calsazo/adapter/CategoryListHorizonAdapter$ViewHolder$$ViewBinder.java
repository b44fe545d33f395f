/*
 * Looks up ivBook and tvTitle by id in source, casts them into the fields of a
 * CategoryListHorizonAdapter.ViewHolder, and clears both in unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.R;

public class CategoryListHorizonAdapter$ViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.CategoryListHorizonAdapter.ViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * Nulling both fields drops the holder's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.ivBook = null;
    target.tvTitle = null;
  }
}
