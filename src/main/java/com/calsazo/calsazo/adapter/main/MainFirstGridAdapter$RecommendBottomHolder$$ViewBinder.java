/*
 * Binds the single tvTitle field of a RecommendBottomHolder by required id lookup and cast, and
 * nulls it on unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$RecommendBottomHolder$$ViewBinder<T extends MainFirstGridAdapter.RecommendBottomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This throws if the source has no tvTitle id, so this holder's layout must include it.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
