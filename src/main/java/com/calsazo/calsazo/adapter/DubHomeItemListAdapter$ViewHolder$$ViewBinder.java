/*
 * Fills the five view fields of a DubHomeItemListAdapter.ViewHolder, covering the cover image and
 * the recorded, count, duration and title texts, from its row view, and clears them again. Each
 * field comes from a required lookup of its id followed by a cast to the field's type. unbind
 * nulls the same five fields.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class DubHomeItemListAdapter$ViewHolder$$ViewBinder<T extends DubHomeItemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvRcorded, "field 'tvRcorded'");
    target.tvRcorded = finder.castView(view, R.id.tvRcorded, "field 'tvRcorded'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * Nulls each field that bind assigned, releasing the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.ivBook = null;
    target.tvRcorded = null;
    target.tvNum = null;
    target.tvDuration = null;
    target.tvTitle = null;
  }
}
