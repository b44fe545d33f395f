/*
 * Butter Knife binder for the first-style row holder: bind looks up ivBook and tvTitle in the row
 * view and casts each one to the holder's field type, and unbind clears both fields again.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainOperateListAdapter$ViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.main.MainOperateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that
    // error.
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * Drops the view references so the holder no longer keeps them.
   */
  @Override public void unbind(T target) {
    target.ivBook = null;
    target.tvTitle = null;
  }
}
