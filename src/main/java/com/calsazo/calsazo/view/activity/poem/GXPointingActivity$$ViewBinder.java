/*
 * Wires GXPointingActivity's fields to views in its layout and sends taps back to the activity.
 * bind first lets the parent binder bind the BaseActivity views. It then finds each required view
 * by id, casts it to the field's type and stores it. Five of these views also get a click listener
 * that forwards to the target's onViewClicked, where the activity switches on the view id. unbind
 * clears the same fields after the parent's unbind, and bind must run before the activity reads
 * any of them.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

/**
 * The bound T lets one binder serve GXPointingActivity and any subclass, since it only reads and
 * writes fields that activity declares.
 */
public class GXPointingActivity$$ViewBinder<T extends GXPointingActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the description string when an id is
     * absent. A layout missing any of these ids therefore stops binding, instead of leaving a
     * field null.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The found view is kept in view so the same instance gets both the field and the
        // listener. The description names the method as well because a missing view would leave
        // both unbound.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap on back reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in one expression. castView fails with
        // the description if the view's class does not match the field type.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.rivUserHeader = finder.castView(finder.findRequiredView(source, R.id.riv_user_header, "field 'rivUserHeader'"), R.id.riv_user_header, "field 'rivUserHeader'");
        target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.tvStudyToday = finder.castView(finder.findRequiredView(source, R.id.tv_study_today, "field 'tvStudyToday'"), R.id.tv_study_today, "field 'tvStudyToday'");
        target.tvPoint = finder.castView(finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'"), R.id.tv_point, "field 'tvPoint'");
        target.pbStandard = finder.castView(finder.findRequiredView(source, R.id.pb_standard, "field 'pbStandard'"), R.id.pb_standard, "field 'pbStandard'");
        target.pbSmooth = finder.castView(finder.findRequiredView(source, R.id.pb_smooth, "field 'pbSmooth'"), R.id.pb_smooth, "field 'pbSmooth'");
        target.pbComplete = finder.castView(finder.findRequiredView(source, R.id.pb_complete, "field 'pbComplete'"), R.id.pb_complete, "field 'pbComplete'");
        // rtvPlay gets no listener here; taps that start playback come through rlRecordPlay's
        // listener below.
        target.rtvPlay = finder.castView(finder.findRequiredView(source, R.id.rtv_play, "field 'rtvPlay'"), R.id.rtv_play, "field 'rtvPlay'");
        view = finder.findRequiredView(source, R.id.rtv_record, "field 'rtvRecord' and method 'onViewClicked'");
        target.rtvRecord = finder.castView(view, R.id.rtv_record, "field 'rtvRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rtv_upload, "field 'rtvUpload' and method 'onViewClicked'");
        target.rtvUpload = finder.castView(view, R.id.rtv_upload, "field 'rtvUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onViewClicked'");
        target.rtvShare = finder.castView(view, R.id.rtv_share, "field 'rtvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lottieAnimationView = finder.castView(finder.findRequiredView(source, R.id.lottieView, "field 'lottieAnimationView'"), R.id.lottieView, "field 'lottieAnimationView'");
        target.tvMyVoice = finder.castView(finder.findRequiredView(source, R.id.tv_my_voice, "field 'tvMyVoice'"), R.id.tv_my_voice, "field 'tvMyVoice'");
        view = finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay' and method 'onViewClicked'");
        target.rlRecordPlay = finder.castView(view, R.id.rlRecordPlay, "field 'rlRecordPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Runs super.unbind first and then clears all seventeen fields set in bind. The click
     * listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.rlBack = null;
        target.tvTitle = null;
        target.rivUserHeader = null;
        target.tvUserName = null;
        target.tvDescribe = null;
        target.tvStudyToday = null;
        target.tvPoint = null;
        target.pbStandard = null;
        target.pbSmooth = null;
        target.pbComplete = null;
        target.rtvPlay = null;
        target.rtvRecord = null;
        target.rtvUpload = null;
        target.rtvShare = null;
        target.lottieAnimationView = null;
        target.tvMyVoice = null;
        target.rlRecordPlay = null;
    }
}
