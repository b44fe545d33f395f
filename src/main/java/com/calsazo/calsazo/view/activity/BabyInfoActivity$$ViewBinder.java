/*
 * Binds BabyInfoActivity's fields to views found by id, after the base activity's own binding, and
 * routes clicks on the back row, the two gender rows and the next button to target.onClick. unbind
 * clears the same fields after the base class clears its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class BabyInfoActivity$$ViewBinder<T extends BabyInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base activity's views are bound before this screen's.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from the source, and the message names the
        // field it was for.
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing the click to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlBoy, "field 'rlBoy' and method 'onClick'");
        target.rlBoy = (RelativeLayout) finder.castView(view, R.id.rlBoy, "field 'rlBoy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlGirl, "field 'rlGirl' and method 'onClick'");
        target.rlGirl = (RelativeLayout) finder.castView(view, R.id.rlGirl, "field 'rlGirl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.timepicker, "field 'timepicker'");
        target.timepicker = (LinearLayout) finder.castView(view, R.id.timepicker, "field 'timepicker'");
        view = (View) finder.findRequiredView(source, R.id.ivBoy, "field 'ivBoy'");
        target.ivBoy = (ImageView) finder.castView(view, R.id.ivBoy, "field 'ivBoy'");
        view = (View) finder.findRequiredView(source, R.id.ivGirl, "field 'ivGirl'");
        target.ivGirl = (ImageView) finder.castView(view, R.id.ivGirl, "field 'ivGirl'");
        // Stored without castView because the field is a plain View.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");

        // tvNext is used only for its click and has no field.
        view = (View) finder.findRequiredView(source, R.id.tvNext, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.rlBoy = null;
        target.rlGirl = null;
        target.timepicker = null;
        target.ivBoy = null;
        target.ivGirl = null;
        target.mFakeStatusBar = null;
    }
}
