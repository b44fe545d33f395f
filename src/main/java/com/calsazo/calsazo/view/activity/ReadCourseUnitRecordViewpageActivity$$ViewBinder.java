/*
 * Wires ReadCourseUnitRecordViewpageActivity's view fields and click handlers to the views in its
 * inflated layout, then releases the fields again. bind lets the BaseActivity binder attach its
 * views first. It then looks up each id, casts the view to the field's type and stores it on the
 * target. Every clickable view gets a listener that forwards to the target's single onClick, which
 * dispatches on the view id. unbind only nulls fields; it removes no listener.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.TimesItemLayout;

public class ReadCourseUnitRecordViewpageActivity$$ViewBinder<T extends ReadCourseUnitRecordViewpageActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each findRequiredView throws an exception naming the quoted description when the id is
     * absent from source, and castView throws the same way when the view is not of the field's
     * type. A layout missing any of these ids therefore stops binding partway, with the earlier
     * fields already set. The description string only feeds that error message.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        // Parent bindings run first, so the BaseActivity fields are in place before this subclass
        // adds its own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener drops a second click that arrives before the re-enable it
        // posts has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // Stored without castView because the field is declared as a plain View, so any view type
        // fits.
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
        target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
        view = finder.findRequiredView(source, R.id.wave, "field 'wave'");
        target.wave = finder.castView(view, R.id.wave, "field 'wave'");
        view = finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'");
        target.tvWeek = finder.castView(view, R.id.tvWeek, "field 'tvWeek'");
        view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onClick'");
        target.rlStatus = finder.castView(view, R.id.rlStatus, "field 'rlStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivRecordStatus, "field 'ivRecordStatus'");
        target.ivRecordStatus = finder.castView(view, R.id.ivRecordStatus, "field 'ivRecordStatus'");
        view = finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay' and method 'onClick'");
        target.rlRecordPlay = finder.castView(view, R.id.rlRecordPlay, "field 'rlRecordPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.playBtn, "field 'playBtn'");
        target.playBtn = finder.castView(view, R.id.playBtn, "field 'playBtn'");
        view = finder.findRequiredView(source, R.id.llTimes, "field 'llTimes'");
        target.llTimes = finder.castView(view, R.id.llTimes, "field 'llTimes'");
        view = finder.findRequiredView(source, R.id.rlPlayHold, "field 'rlPlayHold'");
        target.rlPlayHold = finder.castView(view, R.id.rlPlayHold, "field 'rlPlayHold'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        // tvRefresh and rlShare are looked up only to attach a listener and have no field, so
        // unbind has nothing to clear for them; tv1 to tv6 reach a field only through the tvs list
        // below.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // listOf keeps argument order, so tvs.get(0) is tv1 and tvs.get(5) is tv6; the activity
        // treats indices 0 to 2 as the left group and 3 to 5 as the right group. Each of these ids
        // was already found above for its listener and is looked up again here, cast to
        // TimesItemLayout.
        target.tvs = Finder.listOf(
            finder.<TimesItemLayout>findRequiredView(source, R.id.tv1, "field 'tvs'"), 
            finder.<TimesItemLayout>findRequiredView(source, R.id.tv2, "field 'tvs'"), 
            finder.<TimesItemLayout>findRequiredView(source, R.id.tv3, "field 'tvs'"), 
            finder.<TimesItemLayout>findRequiredView(source, R.id.tv4, "field 'tvs'"), 
            finder.<TimesItemLayout>findRequiredView(source, R.id.tv5, "field 'tvs'"), 
            finder.<TimesItemLayout>findRequiredView(source, R.id.tv6, "field 'tvs'")
        );
        // Argument order fixes the list indices; swapping these two would invert which container
        // switchLesson shows for a given isLeft.
        target.lls = Finder.listOf(
            finder.<LinearLayout>findRequiredView(source, R.id.llLeft, "field 'lls'"), 
            finder.<LinearLayout>findRequiredView(source, R.id.llRight, "field 'lls'")
        );
    }

    /**
     * Runs the parent's clearing first, then drops every reference set in bind, including both
     * lists.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.vpTab = null;
        target.wave = null;
        target.tvWeek = null;
        target.tvDay = null;
        target.tvTime = null;
        target.rlStatus = null;
        target.ivRecordStatus = null;
        target.rlRecordPlay = null;
        target.playBtn = null;
        target.llTimes = null;
        target.rlPlayHold = null;
        target.rlEmpty = null;
        target.tvs = null;
        target.lls = null;
    }
}
