/*
 * Connects GXAudioSingleActivity to its layout. bind looks up each required view in source, casts
 * it into the matching activity field, and hooks the back and status rows to the activity's
 * onClick. unbind clears those fields again, and the base-class binder runs first in both
 * directions.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class GXAudioSingleActivity$$ViewBinder<T extends GXAudioSingleActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent-class fields are bound before this class's fields, matching the order unbind uses.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'");
    target.playSeekBar = finder.castView(view, R.id.playSeekBar, "field 'playSeekBar'");
    view = finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tvProgress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // The fake status bar field is declared as a plain View, so no cast step is needed.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    // rlBack and rlStatus get only a click listener and no field. Both route to the same onClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlStatus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared. The listeners attached in bind stay on their views.
    target.tvTitle = null;
    target.ivPlay = null;
    target.playSeekBar = null;
    target.tvProgress = null;
    target.tvDuration = null;
    target.ivShare = null;
    target.mFakeStatusBar = null;
    target.ivImg = null;
  }
}
