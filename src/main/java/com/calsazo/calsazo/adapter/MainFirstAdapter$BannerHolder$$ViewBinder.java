/*
 * Wires three views of a MainFirstAdapter.BannerHolder to its fields and clears them again. bind
 * looks up each view by id under source and casts it to the field's type, and unbind drops the
 * same three references.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstAdapter$BannerHolder$$ViewBinder<T extends MainFirstAdapter.BannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The id navRecyclerView fills the field categoryList, and the quoted text carries the field
    // name rather than the id.
    view = finder.findRequiredView(source, R.id.navRecyclerView, "field 'categoryList'");
    target.categoryList = finder.castView(view, R.id.navRecyclerView, "field 'categoryList'");
    view = finder.findRequiredView(source, R.id.ivNotice, "field 'ivNotice'");
    target.ivNotice = finder.castView(view, R.id.ivNotice, "field 'ivNotice'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.categoryList = null;
    target.ivNotice = null;
  }
}
