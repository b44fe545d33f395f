/*
 * Binds ClockInActivity's annotated fields to views found in the source by id, after the base
 * binder has bound its own fields. The back and share views also get debouncing click listeners
 * that forward to target.onClick. unbind first lets the base class clear its fields, then nulls
 * every field bound here.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.calsazo.calsazo.R;

public class ClockInActivity$$ViewBinder<T extends ClockInActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when no view with this id exists; the text passed in names the
        // field in that failure.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener drops clicks that arrive too quickly after the one before, so
        // onClick is not run twice for a double tap.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // Assigned directly without castView because the field is a plain View.
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.clockin_video_player, "field 'player'");
        target.player = finder.castView(view, R.id.clockin_video_player, "field 'player'");
        view = finder.findRequiredView(source, R.id.clockin_videoname, "field 'clockin_videoname'");
        target.clockin_videoname = finder.castView(view, R.id.clockin_videoname, "field 'clockin_videoname'");
        view = finder.findRequiredView(source, R.id.clockin_videoname_line, "field 'clockin_videoname_line'");
        target.clockin_videoname_line = view;
        view = finder.findRequiredView(source, R.id.clockin_breif, "field 'clockin_breif'");
        target.clockin_breif = finder.castView(view, R.id.clockin_breif, "field 'clockin_breif'");
        // Like rlBack, the share view is both stored in a field and wired to onClick.
        view = finder.findRequiredView(source, R.id.clockin_share, "field 'clockin_share' and method 'onClick'");
        target.clockin_share = finder.castView(view, R.id.clockin_share, "field 'clockin_share'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops references to the views once the layout is released.
        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.player = null;
        target.clockin_videoname = null;
        target.clockin_videoname_line = null;
        target.clockin_breif = null;
        target.clockin_share = null;
    }
}
