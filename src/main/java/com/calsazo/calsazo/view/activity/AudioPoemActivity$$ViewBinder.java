/*
 * Connects the audio-poem screen's layout to its AudioPoemActivity instance through ButterKnife.
 * bind looks up each view by id in the source, stores it in the activity field that needs it, and
 * gives the clickable ones a listener that routes every click to the activity's single onClick
 * method. unbind clears those same fields again. Each method calls the BaseActivity binder first,
 * so views owned by the base class are handled before this screen's own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class AudioPoemActivity$$ViewBinder<T extends AudioPoemActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first so the views BaseActivity declares are bound before this screen's
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, using the given description in its message, when the id is not in
    // the layout. Every id below must therefore exist in activity_audio_poem, or binding fails at
    // startup.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // ivPlay is both stored as a field and made clickable, so one lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot start and stop
    // playback in one go. Each listener calls the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'");
    target.playSeekBar = finder.castView(view, R.id.playSeekBar, "field 'playSeekBar'");
    // The R.id.tvProgress view is stored in the field spelled tvPprogress. The field name and the
    // id must both change together.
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
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'");
    target.ivDownload = finder.castView(view, R.id.ivDownload, "field 'ivDownload'");
    view = finder.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = finder.castView(view, R.id.ivCollect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The status bar placeholder is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // From here on the views only get click listeners and are not kept in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDoc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPlayList, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRewind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivForward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the base class fields first, then this screen's fields. The click listeners stay
    // attached to the views themselves.
    super.unbind(target);

    target.tvTitle = null;
    target.ivPlay = null;
    target.playSeekBar = null;
    target.tvPprogress = null;
    target.tvDuration = null;
    target.rlAlbum = null;
    target.ivAlbum = null;
    target.ivStylus = null;
    target.ivShare = null;
    target.ivDownload = null;
    target.ivCollect = null;
    target.mFakeStatusBar = null;
  }
}
