/*
 * Binds the views of the image-and-audio question screen into the activity's fields and sends
 * clicks on six views to its single onClick. The base binder runs first. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails during bind with the quoted
 * description as the message. unbind runs the base unbind and then nulls the same fifteen fields
 * that bind set. The click listeners stay attached to the views themselves.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionWithImgAndAudioActivity$$ViewBinder<T extends QuestionWithImgAndAudioActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the inherited fields before this class adds its own, so those fields
    // are ready whichever binder runs later.
    super.bind(finder, target, source);

    // This variable is reused for each view that needs both a field and a click listener, so the
    // view is looked up only once.
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    // The description names both the field and the method because this view serves as a field and
    // as a click source, and the message reports both if the lookup fails.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener turns rapid repeated taps into one doClick, so the activity's
    // onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBookAuthor = finder.castView(finder.findRequiredView(source, R.id.tvBookAuthor, "field 'tvBookAuthor'"), R.id.tvBookAuthor, "field 'tvBookAuthor'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.tvGotoPage = finder.castView(finder.findRequiredView(source, R.id.tvGotoPage, "field 'tvGotoPage'"), R.id.tvGotoPage, "field 'tvGotoPage'");
    view = finder.findRequiredView(source, R.id.rlGotoPage, "field 'rlGotoPage' and method 'onClick'");
    target.rlGotoPage = finder.castView(view, R.id.rlGotoPage, "field 'rlGotoPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlGotoPageAudioHold = finder.castView(finder.findRequiredView(source, R.id.rlGotoPageAudioHold, "field 'rlGotoPageAudioHold'"), R.id.rlGotoPageAudioHold, "field 'rlGotoPageAudioHold'");
    view = finder.findRequiredView(source, R.id.rlGotoPageAudio, "field 'rlGotoPageAudio' and method 'onClick'");
    target.rlGotoPageAudio = finder.castView(view, R.id.rlGotoPageAudio, "field 'rlGotoPageAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlGotoPageAudioOperate = finder.castView(finder.findRequiredView(source, R.id.rlGotoPageAudioOperate, "field 'rlGotoPageAudioOperate'"), R.id.rlGotoPageAudioOperate, "field 'rlGotoPageAudioOperate'");
    target.tvReCord = finder.castView(finder.findRequiredView(source, R.id.tvReCord, "field 'tvReCord'"), R.id.tvReCord, "field 'tvReCord'");
    target.lavRecordStatus = finder.castView(finder.findRequiredView(source, R.id.lavRecordStatus, "field 'lavRecordStatus'"), R.id.lavRecordStatus, "field 'lavRecordStatus'");
    target.tvReCordPlay = finder.castView(finder.findRequiredView(source, R.id.tvReCordPlay, "field 'tvReCordPlay'"), R.id.tvReCordPlay, "field 'tvReCordPlay'");
    target.ivRecordPlayStatus = finder.castView(finder.findRequiredView(source, R.id.ivRecordPlayStatus, "field 'ivRecordPlayStatus'"), R.id.ivRecordPlayStatus, "field 'ivRecordPlayStatus'");
    // The again, play and submit buttons only get a click listener and no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlRecordAgin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRecordPlay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRecordSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The base unbind runs first, and then this class's own fields are cleared.
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.tvBookAuthor = null;
    target.tvName = null;
    target.ivImg = null;
    target.mRecyclerView = null;
    target.tvGotoPage = null;
    target.rlGotoPage = null;
    target.rlGotoPageAudioHold = null;
    target.rlGotoPageAudio = null;
    target.rlGotoPageAudioOperate = null;
    target.tvReCord = null;
    target.lavRecordStatus = null;
    target.tvReCordPlay = null;
    target.ivRecordPlayStatus = null;
  }
}
