/*
 * Connects each view of MainOtherTabAdapter.NormalHolder to its field: bind looks up every id in
 * the source and casts it to the field's type, and unbind nulls the same eight fields so the
 * holder stops referencing the views.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainOtherTabAdapter$NormalHolder$$ViewBinder<T extends MainOtherTabAdapter.NormalHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so the layout passed as source must contain all
   * eight ids; the description string names the field in the error raised for a missing view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'");
    target.tvBrief = finder.castView(view, R.id.tvBrief, "field 'tvBrief'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    // vTop is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.vTop = view;
  }

  @Override public void unbind(T target) {
    target.ivBook = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvBrief = null;
    target.tvLeft = null;
    target.tvType = null;
    target.tvLabel = null;
    target.vTop = null;
  }
}
