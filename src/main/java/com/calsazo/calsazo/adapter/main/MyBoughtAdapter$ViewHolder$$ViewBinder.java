/*
 * Fills the three views of MyBoughtAdapter.ViewHolder from the item layout: bind finds rivBook,
 * tvName and tvDescribe by id and casts each to its field type, while unbind sets all three back
 * to null.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MyBoughtAdapter$ViewHolder$$ViewBinder<T extends MyBoughtAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids fails the bind.
    view = finder.findRequiredView(source, R.id.rivBook, "field 'rivBook'");
    target.rivBook = finder.castView(view, R.id.rivBook, "field 'rivBook'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tvDescribe, "field 'tvDescribe'");
  }

  @Override public void unbind(T target) {
    target.rivBook = null;
    target.tvName = null;
    target.tvDescribe = null;
  }
}
