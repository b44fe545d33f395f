/*
 * Connects AudioBlurActivity's fields and click handler to the views of its layout through
 * ButterKnife, after letting BaseActivity$$ViewBinder bind the inherited ones. bind looks up each
 * view by resource ID with findRequiredView, casts it to the field's declared type and stores it
 * on the target. For views tied to onClick, bind also attaches a debouncing listener that forwards
 * the clicked view to target.onClick. unbind clears the same fields once the base binder has
 * cleared its own, so any field or click target added to AudioBlurActivity has to be mirrored here
 * in both methods.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * T is bounded by AudioBlurActivity so the binder can write that activity's package-visible fields
 * directly, and the type parameter also admits subclasses of it.
 */
public class AudioBlurActivity$$ViewBinder<T extends AudioBlurActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseActivity are bound before this class's
    // own views.
    super.bind(finder, target, source);

    // view is reused for every lookup and only holds the latest result between the find and the
    // cast or listener setup.
    View view;
    // findRequiredView throws when the ID is absent from the source hierarchy; the quoted text
    // names the field and method so the error shows which binding failed, and castView reuses that
    // text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvChild is both a field and a click target, so the same looked-up view is cast for the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.tvChild, "field 'tvChild' and method 'onClick'");
    target.tvChild = finder.castView(view, R.id.tvChild, "field 'tvChild'");
    // DebouncingOnClickListener ignores clicks that come too close together. Every listener here
    // calls the single target.onClick, which tells the buttons apart by view.getId().
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // vChild and vParent are declared as plain View, so the lookup result is assigned without
    // castView.
    target.vChild = finder.findRequiredView(source, R.id.vChild, "field 'vChild'");
    view = finder.findRequiredView(source, R.id.tvParent, "field 'tvParent' and method 'onClick'");
    target.tvParent = finder.castView(view, R.id.tvParent, "field 'tvParent'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.vParent = finder.findRequiredView(source, R.id.vParent, "field 'vParent'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'");
    target.playSeekBar = finder.castView(view, R.id.playSeekBar, "field 'playSeekBar'");
    // The field name tvPprogress differs from the ID tvProgress, and the quoted text follows the
    // field; renaming either side means updating this line to match.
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
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = finder.castView(view, R.id.ivCollect, "field 'ivCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ID and field names differ here too: ivAudioBackground fills ivAudioCoverBg, and ivCover
    // fills ivMiddleCover.
    view = finder.findRequiredView(source, R.id.ivAudioBackground, "field 'ivAudioCoverBg'");
    target.ivAudioCoverBg = finder.castView(view, R.id.ivAudioBackground, "field 'ivAudioCoverBg'");
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivMiddleCover'");
    target.ivMiddleCover = finder.castView(view, R.id.ivCover, "field 'ivMiddleCover'");
    view = finder.findRequiredView(source, R.id.tvBookNameTxt, "field 'tvBookNameTxt'");
    target.tvBookNameTxt = finder.castView(view, R.id.tvBookNameTxt, "field 'tvBookNameTxt'");
    view = finder.findRequiredView(source, R.id.rlChild, "field 'rlChild'");
    target.rlChild = finder.castView(view, R.id.rlChild, "field 'rlChild'");
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    // From here on the views only receive click listeners and have no field in the activity, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivDoc, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivPlayList, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivRewind, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivPre, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivNext, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivForward, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind sets to null the same 21 fields that bind assigned, so the activity drops its
   * references to those views; the click listeners stay attached to the views themselves.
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
    target.ivAudioCoverBg = null;
    target.ivMiddleCover = null;
    target.tvBookNameTxt = null;
    target.rlChild = null;
    target.rlParent = null;
  }
}
