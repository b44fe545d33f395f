/*
 * Binds TeacherActivity's views from the layout into its fields and wires their clicks, after the
 * base binder has bound its own fields. Each required lookup fails at bind time if the id is
 * missing from the layout, and castView fails if the view has the wrong type, so a layout change
 * shows up at once. unbind clears the same fields so the activity stops holding references to its
 * views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class TeacherActivity$$ViewBinder<T extends TeacherActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings run first, so fields declared in BaseActivity are set before this class's
        // views are bound.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // ButterKnife's debouncing listener drops a click that follows another too closely. Both
        // rlBack and tvRefresh route to the single onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        // tvRefresh has no field; it is looked up only to attach the click listener, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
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
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
    }
}
