/*
 * Binds the drag-text question screen's views into QuestionDragTextActivity, after the base
 * activity's views, and clears them again on unbind. Each single view is looked up as required and
 * cast to its field type. The back view and the two sound views also get a debouncing listener
 * that calls onViewClicked. The four answer text views and the four select text views are gathered
 * into two lists in id order, which the activity passes to its presenter.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionDragTextActivity$$ViewBinder<T extends QuestionDragTextActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings come first, so a view missing from the base layout fails before these lookups.
    super.bind(finder, target, source);

    View view;
    // Fetched once and reused for both the field and the listener. A missing id throws with this
    // description in the message.
    view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
    target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
    // Debouncing drops a second tap that lands before the first is handled, so one quick double
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sound_fake, "field 'ivSoundFake' and method 'onViewClicked'");
    target.ivSoundFake = finder.castView(view, R.id.iv_sound_fake, "field 'ivSoundFake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // castView throws with the given description when the view found is not of the field's
    // declared type.
    target.tvQuestionContent = finder.castView(finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'"), R.id.tv_question_content, "field 'tvQuestionContent'");
    target.tvPageNum = finder.castView(finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'"), R.id.tv_page_num, "field 'tvPageNum'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.rlProgress = finder.castView(finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'"), R.id.rl_progress, "field 'rlProgress'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rtv_answer1 through rtv_answer4 become indices 0 to 3, in that order.
    target.answerRtvList = finder.listOf(
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_answer1, "field 'answerRtvList'"), 
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_answer2, "field 'answerRtvList'"), 
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_answer3, "field 'answerRtvList'"), 
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_answer4, "field 'answerRtvList'"));
    // Same ordering for the select views, so index i here and index i in answerRtvList both come
    // from ids ending in i+1.
    target.selectRtvList = finder.listOf(
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_select1, "field 'selectRtvList'"), 
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_select2, "field 'selectRtvList'"), 
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_select3, "field 'selectRtvList'"), 
        finder.<com.ruffian.library.widget.RTextView>findRequiredView(source, R.id.rtv_select4, "field 'selectRtvList'"));
  }

  @Override 
  public void unbind(T target) {
    super.unbind(target);

    // Each field set in bind is nulled, so the activity keeps no view reference after unbind.
    target.ivPlaySound = null;
    target.ivSoundFake = null;
    target.tvQuestionContent = null;
    target.tvPageNum = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.ivBack = null;
    target.answerRtvList = null;
    target.selectRtvList = null;
  }
}
