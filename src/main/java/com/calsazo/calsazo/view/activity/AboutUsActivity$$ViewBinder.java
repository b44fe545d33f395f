/*
 * Connects AboutUsActivity's layout to its fields and click handler through ButterKnife. bind
 * looks up each id with findRequiredView, which fails when the id is missing from the layout. It
 * casts and stores the version text and the fake status bar, and sends clicks on three views to
 * onViewClicked. unbind nulls the two fields so the activity no longer holds those views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent bindings run first, so BaseActivity's fields are set before this class adds
        // its own.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the next
        // main-thread turn, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlProtocol, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlPrivacy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        super.unbind(target);
        target.tv_version = null;
        target.mFakeStatusBar = null;
    }
}
