/*
 * Binds every view field that StorySpeakActivity declares with @Bind to the inflated layout,
 * attaches click handling to the six views its onClick handles, and clears those fields on unbind.
 * bind lets the base binder fill its own fields first. It then looks up each id with
 * findRequiredView, which throws if the view is absent, and castView, which throws if the view is
 * not the field's type. Every listener forwards to the same target.onClick, which switches on the
 * view id.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

/**
 * The bound on T keeps the target a StorySpeakActivity, so its package-private fields can be
 * assigned directly from this package.
 */
public class StorySpeakActivity$$ViewBinder<T extends StorySpeakActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because each anonymous listener captures it. The quoted strings only name the
   * field or method in the error raised when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound before any subclass field, the same order unbind follows.
    super.bind(finder, target, source);

    // One local is reused for every lookup, so each listener must be attached to the view just
    // found, before the variable is reassigned.
    View view;
    // Fields typed as plain View, such as fakeStatusBar, bottomView and horizontalCenter, take the
    // found view without a cast.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener drops further clicks until its posted re-enable has run on the main
    // thread, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // ivShare and rlShare are bound but get no listener, since onClick does not list their ids.
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rlTop, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.ivPic1, "field 'ivPic1'");
    target.ivPic1 = finder.castView(view, R.id.ivPic1, "field 'ivPic1'");
    view = finder.findRequiredView(source, R.id.ivPic2, "field 'ivPic2'");
    target.ivPic2 = finder.castView(view, R.id.ivPic2, "field 'ivPic2'");
    view = finder.findRequiredView(source, R.id.ivPic3, "field 'ivPic3'");
    target.ivPic3 = finder.castView(view, R.id.ivPic3, "field 'ivPic3'");
    view = finder.findRequiredView(source, R.id.ivPic4, "field 'ivPic4'");
    target.ivPic4 = finder.castView(view, R.id.ivPic4, "field 'ivPic4'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = view;
    // onClick maps this id to jumpWorkSpace.
    view = finder.findRequiredView(source, R.id.tv_read_list, "field 'tvReadList' and method 'onClick'");
    target.tvReadList = finder.castView(view, R.id.tv_read_list, "field 'tvReadList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.horizontal_center, "field 'horizontalCenter'");
    target.horizontalCenter = view;
    view = finder.findRequiredView(source, R.id.lavRecordStatus, "field 'lavRecordStatus'");
    target.lavRecordStatus = finder.castView(view, R.id.lavRecordStatus, "field 'lavRecordStatus'");
    view = finder.findRequiredView(source, R.id.tvReCord, "field 'tvReCord'");
    target.tvReCord = finder.castView(view, R.id.tvReCord, "field 'tvReCord'");
    // rlGotoPageAudio, rlRecordAgin, rlRecordPlay and rlRecordSubmit each get their own listener
    // instance, all forwarding to the same onClick.
    view = finder.findRequiredView(source, R.id.rlGotoPageAudio, "field 'rlGotoPageAudio' and method 'onClick'");
    target.rlGotoPageAudio = finder.castView(view, R.id.rlGotoPageAudio, "field 'rlGotoPageAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRecordAgin, "field 'rlRecordAgin' and method 'onClick'");
    target.rlRecordAgin = finder.castView(view, R.id.rlRecordAgin, "field 'rlRecordAgin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRecordPlayStatus, "field 'ivRecordPlayStatus'");
    target.ivRecordPlayStatus = finder.castView(view, R.id.ivRecordPlayStatus, "field 'ivRecordPlayStatus'");
    view = finder.findRequiredView(source, R.id.tvReCordPlay, "field 'tvReCordPlay'");
    target.tvReCordPlay = finder.castView(view, R.id.tvReCordPlay, "field 'tvReCordPlay'");
    view = finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay' and method 'onClick'");
    target.rlRecordPlay = finder.castView(view, R.id.rlRecordPlay, "field 'rlRecordPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReCordSubmit, "field 'tvReCordSubmit'");
    target.tvReCordSubmit = finder.castView(view, R.id.tvReCordSubmit, "field 'tvReCordSubmit'");
    view = finder.findRequiredView(source, R.id.rlRecordSubmit, "field 'rlRecordSubmit' and method 'onClick'");
    target.rlRecordSubmit = finder.castView(view, R.id.rlRecordSubmit, "field 'rlRecordSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The operate and hold containers get no listener; the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.rlGotoPageAudioOperate, "field 'rlGotoPageAudioOperate'");
    target.rlGotoPageAudioOperate = finder.castView(view, R.id.rlGotoPageAudioOperate, "field 'rlGotoPageAudioOperate'");
    view = finder.findRequiredView(source, R.id.rlGotoPageAudioHold, "field 'rlGotoPageAudioHold'");
    target.rlGotoPageAudioHold = finder.castView(view, R.id.rlGotoPageAudioHold, "field 'rlGotoPageAudioHold'");
  }

  /**
   * Releases the base fields first, then nulls all 25 fields assigned in bind so the activity
   * holds no view references. Listeners set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.fakeStatusBar = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlShare = null;
    target.rlTop = null;
    target.tvQuestion = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.bottomView = null;
    target.tvReadList = null;
    target.horizontalCenter = null;
    target.lavRecordStatus = null;
    target.tvReCord = null;
    target.rlGotoPageAudio = null;
    target.rlRecordAgin = null;
    target.ivRecordPlayStatus = null;
    target.tvReCordPlay = null;
    target.rlRecordPlay = null;
    target.tvReCordSubmit = null;
    target.rlRecordSubmit = null;
    target.rlGotoPageAudioOperate = null;
    target.rlGotoPageAudioHold = null;
  }
}
