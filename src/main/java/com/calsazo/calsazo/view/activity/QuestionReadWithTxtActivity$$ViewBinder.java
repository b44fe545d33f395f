/*
 * Wires the views of QuestionReadWithTxtActivity's layout to its fields and its click handler.
 * bind runs the base binder first. For each id it then looks up the view, casts it to the field's
 * type and stores it. Five views get a debouncing listener that forwards to the single onClick
 * method: play sound, record status, record play, record submit and back. unbind runs the base
 * unbind, then nulls each field that bind stored.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.CirclePlayRecordView;
import com.calsazo.calsazo.widget.WaveSingleCircleView;

/**
 * T is bounded by QuestionReadWithTxtActivity, so subclasses can reuse this binder.
 */
public class QuestionReadWithTxtActivity$$ViewBinder<T extends QuestionReadWithTxtActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'");
        target.tvPageNum = finder.castView(view, R.id.tv_page_num, "field 'tvPageNum'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
        target.rlProgress = finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
        // This lookup both fills the field and attaches the click forwarding; the description
        // names both so a failure message points at either use.
        view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onClick'");
        target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
        // Each listener forwards the clicked view itself, so onClick tells the sources apart only
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'");
        target.tvQuestionContent = finder.castView(view, R.id.tv_question_content, "field 'tvQuestionContent'");
        // rlStatus is stored and also clickable; its taps reach onClick, which starts recording
        // through the presenter.
        view = finder.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onClick'");
        target.rlStatus = finder.castView(view, R.id.rlStatus, "field 'rlStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivRecordStatus, "field 'ivRecordStatus'");
        target.ivRecordStatus = finder.castView(view, R.id.ivRecordStatus, "field 'ivRecordStatus'");
        view = finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay' and method 'onClick'");
        target.rlRecordPlay = finder.castView(view, R.id.rlRecordPlay, "field 'rlRecordPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast requires the layout to declare a CirclePlayRecordView under playBtn; any other
        // type fails here at bind time.
        view = finder.findRequiredView(source, R.id.playBtn, "field 'playBtn'");
        target.playBtn = finder.castView(view, R.id.playBtn, "field 'playBtn'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        // Same rule for wave: the layout must use WaveSingleCircleView for this id.
        view = finder.findRequiredView(source, R.id.wave, "field 'wave'");
        target.wave = finder.castView(view, R.id.wave, "field 'wave'");
        view = finder.findRequiredView(source, R.id.rlRecordSubmit, "field 'rlRecordSubmit' and method 'onClick'");
        target.rlRecordSubmit = finder.castView(view, R.id.rlRecordSubmit, "field 'rlRecordSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is bound only for its click and has no field, so unbind clears nothing for
        // it and its listener stays on the view.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clears the same twelve fields that bind assigned; after this, any posted runnable that
        // touches them sees null.
        target.tvPageNum = null;
        target.progressBar = null;
        target.rlProgress = null;
        target.ivPlaySound = null;
        target.tvQuestionContent = null;
        target.rlStatus = null;
        target.ivRecordStatus = null;
        target.rlRecordPlay = null;
        target.playBtn = null;
        target.tvTime = null;
        target.wave = null;
        target.rlRecordSubmit = null;
    }
}
