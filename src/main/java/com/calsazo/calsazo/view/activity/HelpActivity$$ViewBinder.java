/*
 * Binds HelpActivity's title, back container, web view, progress bar, placeholder status-bar view
 * and rebound scroll view after the base bindings, and wires the back container to onClick.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.calsazo.calsazo.R;

public class HelpActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.HelpActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");

        // The back container is both stored as a field and given a debouncing listener that
        // forwards clicks to target.onClick.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.onClick(
                        p0
                );
            }
        });

        view = finder.findRequiredView(source, R.id.wb_to_question, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wb_to_question, "field 'mWebView'");

        view = finder.findRequiredView(source, R.id.pbar_question, "field 'pbar'");
        target.pbar = finder.castView(view, R.id.pbar_question, "field 'pbar'");

        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // Assigned without castView because the field is declared as a plain View.
        target.mFakeStatusBar = view;

        view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing every bound field keeps the activity from holding view references after
        // unbinding.
        target.tvTitle = null;
        target.rlBack = null;
        target.mWebView = null;
        target.pbar = null;
        target.mFakeStatusBar = null;
        target.mScrollView = null;
    }
}
