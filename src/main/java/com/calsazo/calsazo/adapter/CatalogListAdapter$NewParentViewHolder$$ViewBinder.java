/*
 * Fills the six view fields of a CatalogListAdapter.NewParentViewHolder from views found by id in
 * source and clears them again. bind looks up each id through the Finder and casts the view to the
 * field's type, while unbind sets the same six fields to null, so the fields hold views only
 * between the two calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.R;

public class CatalogListAdapter$NewParentViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.CatalogListAdapter.NewParentViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted field name
    // is the text it uses to describe that failure.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivFree, "field 'ivFree'");
    target.ivFree = finder.castView(view, R.id.ivFree, "field 'ivFree'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvPlayedPercent, "field 'tvPlayedPercent'");
    target.tvPlayedPercent = finder.castView(view, R.id.tvPlayedPercent, "field 'tvPlayedPercent'");
    view = finder.findRequiredView(source, R.id.rclContent, "field 'rclContent'");
    target.rclContent = finder.castView(view, R.id.rclContent, "field 'rclContent'");
  }

  @Override public void unbind(T target) {
    target.tvNum = null;
    target.tvName = null;
    target.ivFree = null;
    target.tvTime = null;
    target.tvPlayedPercent = null;
    target.rclContent = null;
  }
}
