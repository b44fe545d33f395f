/*
 * Connects a QuestionDragSequenceImgActivity's layout views to its fields. bind fills the
 * single-view fields one by one and gathers the four answer images and the four choice images into
 * two lists. Listeners on the play-sound, fake-sound and back views forward to onViewClicked, and
 * unbind nulls every field afterwards. The superclass binder runs first in both bind and unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;

public class QuestionDragSequenceImgActivity$$ViewBinder<T extends QuestionDragSequenceImgActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * Every lookup here is required, so a layout missing any of these ids throws during bind rather
   * than leaving a field or list entry null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
    target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
    // The three clickable views share target.onViewClicked, which picks its action by view id. The
    // debouncing wrapper drops a click that arrives while an earlier one is still being handled.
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
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list follows the order of the arguments, so index 0 is iv_answer1 and index 3 is
    // iv_answer4. The activity's answer list therefore always has four entries in id order.
    target.rivAnswerList = ButterKnife.Finder.listOf(
        finder.<RImageView>findRequiredView(source, R.id.iv_answer1, "field 'rivAnswerList'"),
        finder.<RImageView>findRequiredView(source, R.id.iv_answer2, "field 'rivAnswerList'"),
        finder.<RImageView>findRequiredView(source, R.id.iv_answer3, "field 'rivAnswerList'"),
        finder.<RImageView>findRequiredView(source, R.id.iv_answer4, "field 'rivAnswerList'")
        );
    // Built the same way as the answer list: iv_choice1 sits at index 0 through iv_choice4 at
    // index 3. Each element is required, so a missing id throws instead of shortening the list.
    target.rivChoiceList = ButterKnife.Finder.listOf(
        finder.<RImageView>findRequiredView(source, R.id.iv_choice1, "field 'rivChoiceList'"),
        finder.<RImageView>findRequiredView(source, R.id.iv_choice2, "field 'rivChoiceList'"),
        finder.<RImageView>findRequiredView(source, R.id.iv_choice3, "field 'rivChoiceList'"),
        finder.<RImageView>findRequiredView(source, R.id.iv_choice4, "field 'rivChoiceList'")
        );
  }

  /**
   * Nulls the seven single-view fields and both lists. The RImageView objects themselves, and any
   * listeners on them, are left untouched.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivPlaySound = null;
    target.ivSoundFake = null;
    target.tvQuestionContent = null;
    target.tvPageNum = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.ivBack = null;
    target.rivAnswerList = null;
    target.rivChoiceList = null;
  }}
