/*
 * Butter Knife binder for the second-style row holder. It fills ivBook, tvTitle and tvBrief from
 * the row view, and unbind sets all three back to null. The layout it binds must therefore contain
 * every one of these three ids.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainOperateListAdapter$ViewHolder2$$ViewBinder<T extends com.calsazo.calsazo.adapter.main.MainOperateListAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if its id is missing from the view.
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'");
    target.tvBrief = finder.castView(view, R.id.tvBrief, "field 'tvBrief'");
  }

  /**
   * Clears every bound field so that the views can be released.
   */
  @Override public void unbind(T target) {
    target.ivBook = null;
    target.tvTitle = null;
    target.tvBrief = null;
  }
}
