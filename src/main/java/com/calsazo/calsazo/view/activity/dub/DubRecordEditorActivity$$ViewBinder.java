/*
 * Wires DubRecordEditorActivity's fields to views in its layout after the base binder has run, and
 * routes clicks on the video view and the close button to onViewClicked through debouncing
 * listeners. unbind nulls each field that bind set. A missing id makes findRequiredView throw with
 * the quoted description.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class DubRecordEditorActivity$$ViewBinder<T extends DubRecordEditorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Reused for each id that needs both a field and a listener, so the listener lands on the same
    // view stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onViewClicked'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerView and tvVideoName get only a field binding and no click listener.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvVideoName = finder.castView(finder.findRequiredView(source, R.id.tvVideoName, "field 'tvVideoName'"), R.id.tvVideoName, "field 'tvVideoName'");
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are released first and then the five fields bound here, matching the bind order.
    super.unbind(target);

    target.videoView = null;
    target.ivClose = null;
    target.recyclerView = null;
    target.tvVideoName = null;
    target.mFakeStatusBar = null;
  }
}
