/*
 * Binds GXQuestionFillActivity's fields to layout views and forwards taps on the back area and the
 * sound icon to its onViewClicked. Besides single views it fills two lists, seven question slots
 * and three selection slots, each built from required lookups in a fixed order. unbind runs after
 * the parent's and nulls every field, including both lists.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class GXQuestionFillActivity$$ViewBinder<T extends GXQuestionFillActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // Debounced, so a burst of taps on back forwards a single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
        target.ivQuestionArea = finder.castView(finder.findRequiredView(source, R.id.iv_question_area, "field 'ivQuestionArea'"), R.id.iv_question_area, "field 'ivQuestionArea'");
        target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'");
        // The activity declares this field as LottieAnimationView, so castView fails if the layout
        // puts another view type under this id.
        view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
        target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // List positions follow the argument order: index 0 is rtv_question1 and index 6 is
        // rtv_question7, and the activity passes the list on in that order. Every slot is
        // required, so a layout with fewer than seven of these ids stops binding.
        target.rtvQuestionList = Finder.listOf(
            finder.<RTextView>findRequiredView(source, R.id.rtv_question1, "field 'rtvQuestionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_question2, "field 'rtvQuestionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_question3, "field 'rtvQuestionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_question4, "field 'rtvQuestionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_question5, "field 'rtvQuestionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_question6, "field 'rtvQuestionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_question7, "field 'rtvQuestionList'")
        );
        // Three selection views at indexes 0 to 2; the type argument casts each lookup to
        // RTextView.
        target.rtvSelectionList = Finder.listOf(
            finder.<RTextView>findRequiredView(source, R.id.rtv_selection1, "field 'rtvSelectionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_selection2, "field 'rtvSelectionList'"), 
            finder.<RTextView>findRequiredView(source, R.id.rtv_selection3, "field 'rtvSelectionList'")
        );
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.rlBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.ivQuestionArea = null;
        target.tvQuestion = null;
        target.ivPlaySound = null;
        target.rtvQuestionList = null;
        target.rtvSelectionList = null;
    }
}
