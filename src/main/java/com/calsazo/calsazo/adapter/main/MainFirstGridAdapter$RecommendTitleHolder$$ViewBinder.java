/*
 * Binds tvTitle and ivTitle of a RecommendTitleHolder from required ids in the source, and unbind
 * returns both fields to null.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$RecommendTitleHolder$$ViewBinder<T extends MainFirstGridAdapter.RecommendTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If tvTitle is missing, the call throws before ivTitle is looked up, which leaves ivTitle
    // unset.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivTitle = null;
  }
}
