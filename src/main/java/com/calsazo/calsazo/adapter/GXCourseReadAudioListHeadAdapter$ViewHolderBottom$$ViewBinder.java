/*
 * Binds the one llItemBottom view of a ViewHolderBottom: bind finds the required view in source
 * and casts it into the field, and unbind sets the field back to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseReadAudioListHeadAdapter$ViewHolderBottom$$ViewBinder<T extends GXCourseReadAudioListHeadAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'");
    target.llItemBottom = finder.castView(view, R.id.llItemBottom, "field 'llItemBottom'");
  }

  @Override
  public void unbind(T target) {
    target.llItemBottom = null;
  }
}
