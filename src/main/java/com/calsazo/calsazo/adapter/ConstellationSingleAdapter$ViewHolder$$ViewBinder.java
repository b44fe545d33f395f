/*
 * Finds tvTag by id in source and stores it, cast to the field's type, in a
 * ConstellationSingleAdapter.ViewHolder; unbind clears that one field.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.R;

public class ConstellationSingleAdapter$ViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ConstellationSingleAdapter.ViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
  }
}
