/*
 * Binds PlanActivity's view fields to the views with matching ids and routes clicks on four views
 * to its onClick, then clears those fields again on unbind. bind first lets the BaseActivity
 * binder attach its own views. It then looks up each id in source through the finder, casts the
 * view to the field's type and stores it on target. unbind calls the parent and then nulls each of
 * the seventeen fields assigned in bind.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

/**
 * T is bounded by PlanActivity so that its package-private view fields and onClick can be reached
 * directly, and extending the BaseActivity binder keeps the base class's bindings in the same
 * pass.
 */
public class PlanActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.PlanActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the views bound by BaseActivity are in place before the
        // subclass fields are assigned.
        super.bind(finder, target, source);
        // findRequiredView reports the quoted description when the id is missing from the layout,
        // and castView converts the view to the field's declared type, here a TextView.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // view is reused for every id that also needs a click listener, because the listener is
        // attached to the raw view after its cast copy is stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // The debouncing listener ignores rapid repeat taps and hands the clicked view to
        // target.onClick, where the activity's switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as rlBack: the field is stored, and clicks go to the shared onClick.
        view = (View) finder.findRequiredView(source, R.id.tvPlanRule, "field 'tvPlanRule' and method 'onClick'");
        target.tvPlanRule = finder.castView(view, R.id.tvPlanRule, "field 'tvPlanRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvClickInDayEd = finder.castView((View) finder.findRequiredView(source, R.id.tvClickInDayEd, "field 'tvClickInDayEd'"), R.id.tvClickInDayEd, "field 'tvClickInDayEd'");
        target.tvClickInDayIng = finder.castView((View) finder.findRequiredView(source, R.id.tvClickInDayIng, "field 'tvClickInDayIng'"), R.id.tvClickInDayIng, "field 'tvClickInDayIng'");
        target.rvSteps = finder.castView((View) finder.findRequiredView(source, R.id.rvSteps, "field 'rvSteps'"), R.id.rvSteps, "field 'rvSteps'");
        target.tvBookTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvBookTitle, "field 'tvBookTitle'"), R.id.tvBookTitle, "field 'tvBookTitle'");
        target.tvBookBrief = finder.castView((View) finder.findRequiredView(source, R.id.tvBookBrief, "field 'tvBookBrief'"), R.id.tvBookBrief, "field 'tvBookBrief'");
        target.ivBook = finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvLabel = finder.castView((View) finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
        target.ivStatus = finder.castView((View) finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'"), R.id.ivStatus, "field 'ivStatus'");
        target.tvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        target.tvPlanStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvPlanStatus, "field 'tvPlanStatus'"), R.id.tvPlanStatus, "field 'tvPlanStatus'");
        target.ivGift = finder.castView((View) finder.findRequiredView(source, R.id.ivGift, "field 'ivGift'"), R.id.ivGift, "field 'ivGift'");
        target.rlClickInDayIng = finder.castView((View) finder.findRequiredView(source, R.id.rlClickInDayIng, "field 'rlClickInDayIng'"), R.id.rlClickInDayIng, "field 'rlClickInDayIng'");
        // The close-plan view is both stored and clickable, so the activity can toggle its
        // visibility and react to taps.
        view = (View) finder.findRequiredView(source, R.id.tvClosePlan, "field 'tvClosePlan' and method 'onClick'");
        target.tvClosePlan = finder.castView(view, R.id.tvClosePlan, "field 'tvClosePlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fake_status_bar is kept as a plain View, so it is stored without a cast.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // rlPlanStatus only gets a listener and has no field, which is why unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.rlPlanStatus, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After the parent clears its fields, every field set in bind is nulled so the activity
        // keeps no view references. The click listeners set in bind are left on the views.
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.tvPlanRule = null;
        target.tvClickInDayEd = null;
        target.tvClickInDayIng = null;
        target.rvSteps = null;
        target.tvBookTitle = null;
        target.tvBookBrief = null;
        target.ivBook = null;
        target.tvLabel = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvPlanStatus = null;
        target.ivGift = null;
        target.rlClickInDayIng = null;
        target.tvClosePlan = null;
        target.mFakeStatusBar = null;
    }
}
