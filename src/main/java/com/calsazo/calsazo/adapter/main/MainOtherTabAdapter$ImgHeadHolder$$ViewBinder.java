/*
 * Binds and releases the single header image view of MainOtherTabAdapter.ImgHeadHolder: bind looks
 * up R.id.ivHeader in the source and stores it on the holder, and unbind clears it again.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainOtherTabAdapter$ImgHeadHolder$$ViewBinder<T extends MainOtherTabAdapter.ImgHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
  }

  @Override public void unbind(T target) {
    target.ivHeader = null;
  }
}
