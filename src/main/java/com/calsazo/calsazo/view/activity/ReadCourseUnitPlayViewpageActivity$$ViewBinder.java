/*
 * Wires the playback screen's layout views into the activity's fields and click handling. bind
 * first lets the parent binder attach the base screen's views. It then looks up each required view
 * by id, casts it into the matching field, and routes clicks from seven views to the activity's
 * single onClick. unbind reverses this by clearing the same fields after the parent clears its
 * own, so bind must run before the activity touches any of them.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

/**
 * Accepts the activity or any subclass of it as target, and extends the base binder so the shared
 * base views are bound in the same pass.
 */
public class ReadCourseUnitPlayViewpageActivity$$ViewBinder<T extends ReadCourseUnitPlayViewpageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before the lookups below so the base screen's fields are set first; without it
        // those fields would stay null.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // a layout missing any of these views breaks binding at once instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // The description names both the field and the click method, so a failed lookup points at
        // either use of the view.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // The debouncing listener ignores clicks that arrive before it is re-enabled on the main
        // thread after the previous one, so fast repeated taps do not run onClick several times.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No cast is needed here because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        // The target type comes from the field, so castView fails if the layout holds another view
        // class at this id.
        view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
        target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
        view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem' and method 'onClick'");
        target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPlayName, "field 'tvPlayName'");
        target.tvPlayName = finder.castView(view, R.id.tvPlayName, "field 'tvPlayName'");
        view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
        target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        // Refresh and the four status rows are bound for clicks only; the activity keeps no field
        // for them.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All four status rows forward to the same onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.rlStatus1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlStatus2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlStatus3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlStatus4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Argument order fixes the list order: ids ending 1 and 2 become slots 0 and 1, and ids
        // ending 3 and 4 become slots 2 and 3. The activity addresses rows by these slot numbers,
        // so reordering the arguments would change which row a slot controls.
        target.ivStatus = ButterKnife.Finder.listOf(
                (ImageView) finder.findRequiredView(source, R.id.ivStatus1, "field 'ivStatus'"),
                (ImageView) finder.findRequiredView(source, R.id.ivStatus2, "field 'ivStatus'"),
                (ImageView) finder.findRequiredView(source, R.id.ivStatus3, "field 'ivStatus'"),
                (ImageView) finder.findRequiredView(source, R.id.ivStatus4, "field 'ivStatus'"));

        target.tvTitles = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitles'"),
                (TextView) finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitles'"),
                (TextView) finder.findRequiredView(source, R.id.tvTitle3, "field 'tvTitles'"),
                (TextView) finder.findRequiredView(source, R.id.tvTitle4, "field 'tvTitles'"));

        // The time bars follow the same slot order as the icons, so the list the presenter
        // receives lines up with every other per-slot list.
        target.playSeekBars = ButterKnife.Finder.listOf(
                (DefaultTimeBar) finder.findRequiredView(source, R.id.playSeekBar1, "field 'playSeekBars'"),
                (DefaultTimeBar) finder.findRequiredView(source, R.id.playSeekBar2, "field 'playSeekBars'"),
                (DefaultTimeBar) finder.findRequiredView(source, R.id.playSeekBar3, "field 'playSeekBars'"),
                (DefaultTimeBar) finder.findRequiredView(source, R.id.playSeekBar4, "field 'playSeekBars'"));

        target.tvProgress = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tvProgress1, "field 'tvProgress'"),
                (TextView) finder.findRequiredView(source, R.id.tvProgress2, "field 'tvProgress'"),
                (TextView) finder.findRequiredView(source, R.id.tvProgress3, "field 'tvProgress'"),
                (TextView) finder.findRequiredView(source, R.id.tvProgress4, "field 'tvProgress'"));

        target.tvDurations = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tvDuration1, "field 'tvDurations'"),
                (TextView) finder.findRequiredView(source, R.id.tvDuration2, "field 'tvDurations'"),
                (TextView) finder.findRequiredView(source, R.id.tvDuration3, "field 'tvDurations'"),
                (TextView) finder.findRequiredView(source, R.id.tvDuration4, "field 'tvDurations'"));

        // The ids ending 11 to 44 pair slot by slot with the duration labels above, giving each
        // row a second duration label.
        target.tvDurationDefauts = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tvDuration11, "field 'tvDurationDefauts'"),
                (TextView) finder.findRequiredView(source, R.id.tvDuration22, "field 'tvDurationDefauts'"),
                (TextView) finder.findRequiredView(source, R.id.tvDuration33, "field 'tvDurationDefauts'"),
                (TextView) finder.findRequiredView(source, R.id.tvDuration44, "field 'tvDurationDefauts'"));

        // The left block becomes index 0 and the right block index 1, which the activity's tab and
        // error toggles rely on.
        target.tabs = ButterKnife.Finder.listOf(
                (LinearLayout) finder.findRequiredView(source, R.id.llLeft, "field 'tabs'"),
                (LinearLayout) finder.findRequiredView(source, R.id.llRight, "field 'tabs'"));
    }

    @Override
    public void unbind(T target) {
        // The parent clears its fields first. Then every field set in bind is nulled, so the
        // activity holds no views after unbind. The lists are dropped whole rather than emptied.
        super.unbind(target);

        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.vpTab = null;
        target.rlItem = null;
        target.tvPlayName = null;
        target.ivPlay = null;
        target.rlEmpty = null;
        target.ivStatus = null;
        target.tvTitles = null;
        target.playSeekBars = null;
        target.tvProgress = null;
        target.tvDurations = null;
        target.tvDurationDefauts = null;
        target.tabs = null;
    }
}
