/*
 * Binds ArticleDetailActivity's pager and its back and share buttons for ButterKnife, after the
 * base binder has bound BaseActivity's views. Both buttons get debounced listeners that forward to
 * the activity's onClick. unbind runs the base unbind, then clears only the pager field.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ArticleDetailActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.ArticleDetailActivity>
        extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Fails with the quoted description if the layout lacks viewPager, and casts the view to
        // the field's declared type.
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");

        // rlBack and rlShare share one handler, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The button listeners stay attached; only the pager reference is released.
        target.viewPager = null;

    }
}
