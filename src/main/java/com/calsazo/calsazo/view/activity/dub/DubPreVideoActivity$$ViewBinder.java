/*
 * Connects DubPreVideoActivity's annotated fields to the views found in its layout and routes
 * clicks on three of them to onViewClicked, while unbind clears the same fields afterwards. bind
 * runs the base class binding first, so inherited fields are set before these ones. Each required
 * lookup fails with the quoted field description if its id is absent from the source.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class DubPreVideoActivity$$ViewBinder<T extends DubPreVideoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Holds the looked-up view for ids that need both a field and a click listener, so the
    // listener is attached to the same instance that is stored in the field.
    View view;
    target.videoView = finder.castView(finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // calling doClick. All three listeners funnel into the single onViewClicked, which dispatches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTips = finder.castView(finder.findRequiredView(source, R.id.ivTips, "field 'ivTips'"), R.id.ivTips, "field 'ivTips'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rtvSaveShare, "field 'rtvSaveShare' and method 'onViewClicked'");
    target.rtvSaveShare = finder.castView(view, R.id.rtvSaveShare, "field 'rtvSaveShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rtvRerecord, "field 'rtvRerecord' and method 'onViewClicked'");
    target.rtvRerecord = finder.castView(view, R.id.rtvRerecord, "field 'rtvRerecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mFakeStatusBar is declared as a plain View, so it is assigned without a cast.
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first and then this class's own fields, the same order bind uses.
    super.unbind(target);

    target.videoView = null;
    target.ivClose = null;
    target.ivTips = null;
    target.tvContent = null;
    target.rtvSaveShare = null;
    target.rtvRerecord = null;
    target.mFakeStatusBar = null;
  }
}
