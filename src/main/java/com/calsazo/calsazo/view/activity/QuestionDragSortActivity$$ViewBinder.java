/*
 * Binds the drag-sort question screen's layout views into the activity's fields, after the base
 * activity's own views, and clears them again on unbind. bind looks up each required view by id
 * and casts it to the field's declared type. For the back view and the two sound views it also
 * attaches a click listener that forwards to onViewClicked. Grouped ids are collected into lists
 * in the order of their ids, and the activity later hands these lists to its presenter. unbind
 * reverses bind and is meant to run after it.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

/**
 * The bound T lets bind assign the activity's package-private fields directly, since this class
 * sits in the same package.
 */
public class QuestionDragSortActivity$$ViewBinder<T extends QuestionDragSortActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so fields declared in BaseActivity are bound before this subclass's fields, and a
    // missing base view fails before any lookup below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted text
    // names the field and method in that error. One lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
    target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second sound view shares the same onViewClicked entry point, and that method tells
    // callers apart by view id.
    view = finder.findRequiredView(source, R.id.iv_sound_fake, "field 'ivSoundFake' and method 'onViewClicked'");
    target.ivSoundFake = finder.castView(view, R.id.iv_sound_fake, "field 'ivSoundFake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // castView throws with the given description if the found view is not of the field's type, for
    // example if tv_question_content were laid out as an image view.
    target.tvQuestionContent = finder.castView(finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'"), R.id.tv_question_content, "field 'tvQuestionContent'");
    target.tvPageNum = finder.castView(finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'"), R.id.tv_page_num, "field 'tvPageNum'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.rlProgress = finder.castView(finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'"), R.id.rl_progress, "field 'rlProgress'");
    target.ivSortArea1 = finder.castView(finder.findRequiredView(source, R.id.iv_sort_area1, "field 'ivSortArea1'"), R.id.iv_sort_area1, "field 'ivSortArea1'");
    target.rivSortHeader1 = finder.castView(finder.findRequiredView(source, R.id.riv_sort_header1, "field 'rivSortHeader1'"), R.id.riv_sort_header1, "field 'rivSortHeader1'");
    target.ivSortArea2 = finder.castView(finder.findRequiredView(source, R.id.iv_sort_area2, "field 'ivSortArea2'"), R.id.iv_sort_area2, "field 'ivSortArea2'");
    target.rivSortHeader2 = finder.castView(finder.findRequiredView(source, R.id.riv_sort_header2, "field 'rivSortHeader2'"), R.id.riv_sort_header2, "field 'rivSortHeader2'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three left-area views become one list in id order, so index 0 is riv_sort_content_left1 and
    // index 2 is riv_sort_content_left3.
    target.sortLeftList = finder.listOf(
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sort_content_left1, "field 'sortLeftList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sort_content_left2, "field 'sortLeftList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sort_content_left3, "field 'sortLeftList'"));
    target.sortRightList = finder.listOf(
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sort_content_right1, "field 'sortRightList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sort_content_right2, "field 'sortRightList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sort_content_right3, "field 'sortRightList'"));
    // Five sortable views here and five shadow views below are listed in matching order, so
    // sortAbleList.get(i) and shadwoList.get(i) come from ids ending in the same digit i+1.
    target.sortAbleList = finder.listOf(
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sortable1, "field 'sortAbleList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sortable2, "field 'sortAbleList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sortable3, "field 'sortAbleList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sortable4, "field 'sortAbleList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_sortable5, "field 'sortAbleList'"));
    target.shadwoList = finder.listOf(
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_shadow1, "field 'shadwoList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_shadow2, "field 'shadwoList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_shadow3, "field 'shadwoList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_shadow4, "field 'shadwoList'"), 
        finder.<com.ruffian.library.widget.RImageView>findRequiredView(source, R.id.riv_shadow5, "field 'shadwoList'"));
  }

  @Override 
  public void unbind(T target) {
    // Base fields are cleared first, then this class's fields. Every field assigned in bind is set
    // back to null, so the activity holds no view references after unbinding and any later use of
    // them hits null.
    super.unbind(target);

    target.ivPlaySound = null;
    target.ivSoundFake = null;
    target.tvQuestionContent = null;
    target.tvPageNum = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.ivSortArea1 = null;
    target.rivSortHeader1 = null;
    target.ivSortArea2 = null;
    target.rivSortHeader2 = null;
    target.ivBack = null;
    target.sortLeftList = null;
    target.sortRightList = null;
    target.sortAbleList = null;
    target.shadwoList = null;
  }
}
