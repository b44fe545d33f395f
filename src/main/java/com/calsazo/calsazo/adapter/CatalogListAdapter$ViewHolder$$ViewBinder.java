/*
 * Binds the eleven view fields of a CatalogListAdapter.ViewHolder to views found by id in source,
 * then clears them in unbind. Each lookup goes through findRequiredView and, apart from vBottomBg,
 * through castView to the field's declared type. unbind nulls exactly the fields that bind sets,
 * so a holder can read them only between the two calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.R;

public class CatalogListAdapter$ViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.CatalogListAdapter.ViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvFreeTag, "field 'tvFreeTag'");
    target.tvFreeTag = finder.castView(view, R.id.tvFreeTag, "field 'tvFreeTag'");
    view = finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'");
    target.tvMiddle = finder.castView(view, R.id.tvMiddle, "field 'tvMiddle'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvNum2, "field 'tvNum2'");
    target.tvNum2 = finder.castView(view, R.id.tvNum2, "field 'tvNum2'");
    view = finder.findRequiredView(source, R.id.tvLearnedTag, "field 'tvLearnedTag'");
    target.tvLearnedTag = finder.castView(view, R.id.tvLearnedTag, "field 'tvLearnedTag'");
    view = finder.findRequiredView(source, R.id.vBottomBg, "field 'vBottomBg'");
    // vBottomBg takes the found View directly with no cast, so the field must be typed as View or
    // a supertype of it.
    target.vBottomBg = view;
    view = finder.findRequiredView(source, R.id.tvBottomDes1, "field 'tvBottomDes1'");
    target.tvBottomDes1 = finder.castView(view, R.id.tvBottomDes1, "field 'tvBottomDes1'");
    view = finder.findRequiredView(source, R.id.tvBottomDes2, "field 'tvBottomDes2'");
    target.tvBottomDes2 = finder.castView(view, R.id.tvBottomDes2, "field 'tvBottomDes2'");
    // The layout id is lv_playing while the field is lvPlaying, and the message quotes the field
    // name, so a missing view is reported under lvPlaying.
    view = finder.findRequiredView(source, R.id.lv_playing, "field 'lvPlaying'");
    target.lvPlaying = finder.castView(view, R.id.lv_playing, "field 'lvPlaying'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvTitle = null;
    target.tvFreeTag = null;
    target.tvMiddle = null;
    target.tvNum = null;
    target.tvNum2 = null;
    target.tvLearnedTag = null;
    target.vBottomBg = null;
    target.tvBottomDes1 = null;
    target.tvBottomDes2 = null;
    target.lvPlaying = null;
  }
}
