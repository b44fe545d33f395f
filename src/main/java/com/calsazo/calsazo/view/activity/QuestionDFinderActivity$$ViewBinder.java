/*
 * Connects a QuestionDFinderActivity's layout views to its fields and its single click handler.
 * bind finds each required view by id in the source, casts it into the matching target field and,
 * for the play-sound, fake-sound and back views, attaches a DebouncingOnClickListener. unbind
 * nulls the same fields. Both methods call the superclass binder first, so BaseActivity's own
 * bindings are handled before these nine.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionDFinderActivity$$ViewBinder<T extends QuestionDFinderActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * findRequiredView throws when an id is missing from the inflated layout. A layout without any
   * one of these ids therefore fails here instead of leaving a null field for later code to hit.
   * The quoted string only names the field and method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
    target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
    // All three clickable views forward to the same target.onViewClicked, which tells them apart
    // by view id. The debouncing wrapper drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sound_fake, "field 'ivSoundFake' and method 'onViewClicked'");
    target.ivSoundFake = finder.castView(view, R.id.iv_sound_fake, "field 'ivSoundFake'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'");
    target.tvQuestionContent = finder.castView(view, R.id.tv_question_content, "field 'tvQuestionContent'");
    view = finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'");
    target.tvPageNum = finder.castView(view, R.id.tv_page_num, "field 'tvPageNum'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
    target.rlProgress = finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
    view = finder.findRequiredView(source, R.id.df_left, "field 'dfLeft'");
    target.dfLeft = finder.castView(view, R.id.df_left, "field 'dfLeft'");
    view = finder.findRequiredView(source, R.id.df_right, "field 'dfRight'");
    target.dfRight = finder.castView(view, R.id.df_right, "field 'dfRight'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the nine fields that bind set, so the target stops holding these views once it
   * is unbound. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivPlaySound = null;
    target.ivSoundFake = null;
    target.tvQuestionContent = null;
    target.tvPageNum = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.dfLeft = null;
    target.dfRight = null;
    target.ivBack = null;
  }}
