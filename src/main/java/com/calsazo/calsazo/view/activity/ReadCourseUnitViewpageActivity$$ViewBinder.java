/*
 * Attaches ReadCourseUnitViewpageActivity's four view fields and routes clicks on rlBack and
 * rlItem into its single onClick, after the BaseActivity binder has done its part; unbind clears
 * the same four fields.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ReadCourseUnitViewpageActivity$$ViewBinder<T extends ReadCourseUnitViewpageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // Assigned without a cast because the field is a plain View.
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
        target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
        // rlItem is found only to receive the listener and has no field, so unbind leaves it
        // alone.
        view = finder.findRequiredView(source, R.id.rlItem, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.vpTab = null;
    }
}
