/*
 * Binds the single vBottom view of QuestionWithImgAdapter's ViewHolderBottom by id, failing if the
 * view is not found under the source, and clears the field again on unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionWithImgAdapter$ViewHolderBottom$$ViewBinder<T extends com.calsazo.calsazo.adapter.QuestionWithImgAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vBottom = (View) finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
  }

  @Override
  public void unbind(T target) {
    target.vBottom = null;
  }
}
