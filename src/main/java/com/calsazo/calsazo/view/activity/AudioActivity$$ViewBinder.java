/*
 * Connects AudioActivity's view fields and click handling to its inflated layout, on top of what
 * BaseActivity's binder already binds. bind looks up each required view in source through the
 * finder, casts it to the field's type and stores it on target. Clickable views get a
 * DebouncingOnClickListener that forwards to the single target.onClick, which picks the action by
 * view id. unbind nulls the same fields after the superclass unbinds, so the fields hold views
 * only between the two calls.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;

/**
 * The type parameter lets the same binder serve any subclass of AudioActivity, and extending the
 * base binder keeps BaseActivity's own fields bound too.
 */
public class AudioActivity$$ViewBinder<T extends AudioActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so fields declared in BaseActivity are set before this class's
    // fields and listeners.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent from source, and the text names the field or
    // method in that error, so a layout missing any of these ids fails here rather than later.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView converts the found view to the field's declared type, here TextView; a view of
    // another type fails with the same description.
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvChild, "field 'tvChild' and method 'onClick'");
    target.tvChild = finder.castView(view, R.id.tvChild, "field 'tvChild'");
    // Each listener filters out rapid repeat clicks and sends what is left to the one onClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vChild, "field 'vChild'");
    // vChild is a plain View, so it is stored without a cast.
    target.vChild = view;
    view = finder.findRequiredView(source, R.id.tvParent, "field 'tvParent' and method 'onClick'");
    target.tvParent = finder.castView(view, R.id.tvParent, "field 'tvParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vParent, "field 'vParent'");
    target.vParent = view;
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'");
    target.playSeekBar = finder.castView(view, R.id.playSeekBar, "field 'playSeekBar'");
    // The field tvPprogress is filled from the view with id tvProgress; the field and id names
    // differ, and the field name is the one to use.
    view = finder.findRequiredView(source, R.id.tvProgress, "field 'tvPprogress'");
    target.tvPprogress = finder.castView(view, R.id.tvProgress, "field 'tvPprogress'");
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.rlAlbum, "field 'rlAlbum'");
    target.rlAlbum = finder.castView(view, R.id.rlAlbum, "field 'rlAlbum'");
    view = finder.findRequiredView(source, R.id.ivAlbum, "field 'ivAlbum'");
    target.ivAlbum = finder.castView(view, R.id.ivAlbum, "field 'ivAlbum'");
    view = finder.findRequiredView(source, R.id.ivStylus, "field 'ivStylus'");
    target.ivStylus = finder.castView(view, R.id.ivStylus, "field 'ivStylus'");
    view = finder.findRequiredView(source, R.id.llTabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.llTabs, "field 'llTabs'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = finder.castView(view, R.id.ivDownload, "field 'ivDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = finder.castView(view, R.id.ivCollect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // From here on the views only get listeners; no field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDoc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPlayList, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRewind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivForward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind set, after the superclass clears its own; the click listeners
   * stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.tvChild = null;
    target.vChild = null;
    target.tvParent = null;
    target.vParent = null;
    target.ivPlay = null;
    target.playSeekBar = null;
    target.tvPprogress = null;
    target.tvDuration = null;
    target.rlAlbum = null;
    target.ivAlbum = null;
    target.ivStylus = null;
    target.llTabs = null;
    target.ivShare = null;
    target.ivDownload = null;
    target.ivCollect = null;
    target.mFakeStatusBar = null;
  }
}
