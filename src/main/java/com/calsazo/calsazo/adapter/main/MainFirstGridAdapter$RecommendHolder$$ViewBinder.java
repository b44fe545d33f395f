/*
 * Binds a RecommendHolder's ivBook, tvTitle, tvLabel and tvNum fields from four required ids in
 * the source, and clears all four on unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$RecommendHolder$$ViewBinder<T extends MainFirstGridAdapter.RecommendHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a view by id, throwing with the quoted field name if it is absent, then casts
   * the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
  }

  /**
   * Clearing stops the holder from keeping the old layout's views.
   */
  @Override public void unbind(T target) {
    target.ivBook = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvNum = null;
  }
}
