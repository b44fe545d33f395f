/*
 * Binds TestActivity's back layout, fake status bar and title after the base binder runs, and
 * nulls the same three fields in unbind. This binder attaches no click listeners. Each lookup
 * fails at bind time if the id is absent from the layout.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class TestActivity$$ViewBinder<T extends TestActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        super.bind(finder, activity, source);

        activity.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack'"), R.id.rlBack, "field 'rlBack'");
        activity.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        activity.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    @Override public void unbind(T activity) {
        super.unbind(activity);

        activity.rlBack = null;
        activity.mFakeStatusBar = null;
        activity.tvTitle = null;
    }
}
