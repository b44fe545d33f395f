/*
 * Fills the five view fields of a DialogOptionListAdapter.ViewHolder from its row view and clears
 * them again. bind looks up each id through the finder as a required view and casts it to the
 * field's type. unbind nulls the same fields so the holder stops referring to those views.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class DialogOptionListAdapter$ViewHolder$$ViewBinder<T extends DialogOptionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tvLastOne, "field 'tvLastOne'");
    target.tvLastOne = finder.castView(view, R.id.tvLastOne, "field 'tvLastOne'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.llTxt, "field 'llTxt'");
    target.llTxt = finder.castView(view, R.id.llTxt, "field 'llTxt'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so every view reference that bind
   * set is released.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvLastOne = null;
    target.llContent = null;
    target.llTxt = null;
  }
}
