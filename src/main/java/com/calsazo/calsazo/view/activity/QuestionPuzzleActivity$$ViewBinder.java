/*
 * Binds the puzzle screen's views into the fields of QuestionPuzzleActivity and clears them again.
 * bind runs the base binder first. It then looks up each view by resource id, casts it to the
 * field's declared type and stores it. The play-sound and back views also get a debouncing click
 * listener that forwards to onViewClicked. unbind calls the base unbind, then nulls every field
 * that bind set, so the activity cannot use those views after unbinding.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;

/**
 * T is bounded by QuestionPuzzleActivity, so this binder also serves subclasses; the super calls
 * in bind and unbind cover whatever the base binder handles.
 */
public class QuestionPuzzleActivity$$ViewBinder<T extends QuestionPuzzleActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The string is only used in the failure message: findRequiredView throws instead of
        // returning null when the id is missing from the inflated layout.
        view = finder.findRequiredView(source, R.id.riv_puzzle_bg, "field 'rivPuzzleBg'");
        // castView casts to the field's type (RImageView here), so a layout that declares a
        // different widget type for this id fails at bind time rather than later.
        target.rivPuzzleBg = finder.castView(view, R.id.riv_puzzle_bg, "field 'rivPuzzleBg'");
        view = finder.findRequiredView(source, R.id.riv_puzzle_bg1, "field 'newBg'");
        target.newBg = finder.castView(view, R.id.riv_puzzle_bg1, "field 'newBg'");
        view = finder.findRequiredView(source, R.id.rv_puzzle_selections, "field 'rvPuzzleSelections'");
        target.rvPuzzleSelections = finder.castView(view, R.id.rv_puzzle_selections, "field 'rvPuzzleSelections'");
        view = finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'");
        target.tvPageNum = finder.castView(view, R.id.tv_page_num, "field 'tvPageNum'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
        target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it; the clicked view is
                // passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_sound_fake, "field 'ivSoundFake'");
        target.ivSoundFake = finder.castView(view, R.id.iv_sound_fake, "field 'ivSoundFake'");
        view = finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'");
        target.tvQuestionContent = finder.castView(view, R.id.tv_question_content, "field 'tvQuestionContent'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // listOf keeps argument order, so puzzleList index 0 is iv_part1 and index 8 is iv_part9;
        // the presenter receives the parts in this order.
        target.puzzleList = ButterKnife.Finder.listOf(
                finder.<ImageView>findRequiredView(source, R.id.iv_part1, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part2, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part3, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part4, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part5, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part6, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part7, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part8, "field 'puzzleList'")
                , finder.<ImageView>findRequiredView(source, R.id.iv_part9, "field 'puzzleList'")
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rivPuzzleBg = null;
        target.newBg = null;
        target.rvPuzzleSelections = null;
        target.tvPageNum = null;
        target.progressBar = null;
        target.ivPlaySound = null;
        target.ivSoundFake = null;
        target.tvQuestionContent = null;
        target.ivBack = null;
        // Dropping the list releases the references to all nine part views at once.
        target.puzzleList = null;
    }
}
