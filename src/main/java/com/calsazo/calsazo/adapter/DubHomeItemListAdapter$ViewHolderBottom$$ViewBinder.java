/*
 * Fills the footer holder's container and its text view by required lookup and cast, and unbind
 * nulls both fields again.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class DubHomeItemListAdapter$ViewHolderBottom$$ViewBinder<T extends DubHomeItemListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'");
    target.llItemBottom = finder.castView(view, R.id.llItemBottom, "field 'llItemBottom'");
    view = finder.findRequiredView(source, R.id.tvNoMore, "field 'tvNoMore'");
    target.tvNoMore = finder.castView(view, R.id.tvNoMore, "field 'tvNoMore'");
  }

  @Override
  public void unbind(T target) {
    target.llItemBottom = null;
    target.tvNoMore = null;
  }
}
