/*
 * Binds ColumnActivity's tabs, pager, title and fake status bar views by id, after the base binder
 * has bound its own fields. The back view is looked up only to attach a debouncing listener that
 * forwards to target.onClick. Because that view has no field, unbind clears just the four bound
 * fields.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.calsazo.calsazo.R;

public class ColumnActivity$$ViewBinder<T extends ColumnActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.categoryTabs, "field 'categoryTabs'");
        target.categoryTabs = finder.castView(view, R.id.categoryTabs, "field 'categoryTabs'");
        view = finder.findRequiredView(source, R.id.categoryVP, "field 'categoryVP'");
        target.categoryVP = finder.castView(view, R.id.categoryVP, "field 'categoryVP'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        // Required even though no field holds it, so a layout without rlBack fails to bind.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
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

        target.categoryTabs = null;
        target.categoryVP = null;
        target.tvTitle = null;
        target.mFakeStatusBar = null;
    }
}
