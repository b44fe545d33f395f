/*
 * Connects the views of a BaseActivity layout to the activity's fields and wires the reload
 * button. bind looks up each id in the source through the ButterKnife Finder and casts it where
 * the field needs a subtype. It stores each view on the target and sets a debounced click listener
 * on btn_reload that calls target.reload(). unbind nulls the same eighteen fields. Subclass
 * binders call both methods through super, so the base views are handled before their own.
 */
package com.calsazo.calsazo.view.activity;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class BaseActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // findRequiredView throws if the id is absent from the source and puts the quoted description
    // in the message, so a layout lacking any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.layout_base, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout_base, "field 'layout'");
    view = finder.findRequiredView(source, R.id.loadingBase, "field 'vLoading'");
    target.vLoading = finder.castView(view, R.id.loadingBase, "field 'vLoading'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.suspendRL, "field 'suspendRL'");
    target.suspendRL = finder.castView(view, R.id.suspendRL, "field 'suspendRL'");
    view = finder.findRequiredView(source, R.id.ivBookCover, "field 'ivBookCover'");
    target.ivBookCover = finder.castView(view, R.id.ivBookCover, "field 'ivBookCover'");
    view = finder.findRequiredView(source, R.id.tvBookName, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tvBookName, "field 'tvBookName'");
    view = finder.findRequiredView(source, R.id.tvPlayTime, "field 'tvPlayTime'");
    target.tvPlayTime = finder.castView(view, R.id.tvPlayTime, "field 'tvPlayTime'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    // bottomBar, vCloseBar, vPlay, vPlayLoading and vBarBgMask are assigned straight from
    // findRequiredView without castView, so these fields take a plain View.
    target.bottomBar = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.vCloseBar = finder.findRequiredView(source, R.id.vCloseBar, "field 'vCloseBar'");
    target.vPlay = finder.findRequiredView(source, R.id.vPlay, "field 'vPlay'");
    target.vPlayLoading = finder.findRequiredView(source, R.id.vPlayLoading, "field 'vPlayLoading'");
    view = finder.findRequiredView(source, R.id.vBarBg, "field 'vBarBg'");
    target.vBarBg = finder.castView(view, R.id.vBarBg, "field 'vBarBg'");
    target.vBarBgMask = finder.findRequiredView(source, R.id.vBarBgMask, "field 'vBarBgMask'");
    view = finder.findRequiredView(source, R.id.playBtn, "field 'playBtn'");
    target.playBtn = finder.castView(view, R.id.playBtn, "field 'playBtn'");
    view = finder.findRequiredView(source, R.id.ivCloseBar, "field 'ivCloseBar'");
    target.ivCloseBar = finder.castView(view, R.id.ivCloseBar, "field 'ivCloseBar'");
    view = finder.findRequiredView(source, R.id.groupLoading, "field 'groupLoading'");
    target.groupLoading = finder.castView(view, R.id.groupLoading, "field 'groupLoading'");
    view = finder.findRequiredView(source, R.id.groupPlay, "field 'groupPlay'");
    target.groupPlay = finder.castView(view, R.id.groupPlay, "field 'groupPlay'");
    // btn_reload is looked up only to attach the listener; it is not stored on the target, and
    // unbind does not remove the listener.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'reload'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields set in bind, so the target keeps no references to these views after
    // unbinding.
    target.layout = null;
    target.vLoading = null;
    target.errorLayout = null;
    target.suspendRL = null;
    target.ivBookCover = null;
    target.tvBookName = null;
    target.tvPlayTime = null;
    target.ivLoading = null;
    target.bottomBar = null;
    target.vCloseBar = null;
    target.vPlay = null;
    target.vPlayLoading = null;
    target.vBarBg = null;
    target.vBarBgMask = null;
    target.playBtn = null;
    target.ivCloseBar = null;
    target.groupLoading = null;
    target.groupPlay = null;
  }
}
