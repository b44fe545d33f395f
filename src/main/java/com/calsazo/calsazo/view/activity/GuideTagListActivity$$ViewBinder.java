/*
 * Binds the list view of GuideTagListActivity and routes clicks on the close and bottom views to
 * its onClick. Only the list is kept as a field, so unbind clears just that reference.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.calsazo.calsazo.R;

public class GuideTagListActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.GuideTagListActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");

        view = finder.findRequiredView(source, R.id.ll_close, "method 'onClick'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then passes the view to target.onClick, which switches on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.onClick(
                        p0
                );
            }
        });

        view = finder.findRequiredView(source, R.id.tv_bottom, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.onClick(
                        p0
                );
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerView = null;
    }
}
