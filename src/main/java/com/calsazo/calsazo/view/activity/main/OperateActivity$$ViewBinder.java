/*
 * Wires OperateActivity's list screen from its layout after the base binder has bound the
 * inherited members. bind fills five fields and sends taps on the refresh and back controls to the
 * activity's onClick; unbind clears the five fields again.
 */
package com.calsazo.calsazo.view.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class OperateActivity$$ViewBinder<T extends OperateActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder must run first so inherited fields exist before this class's lookups.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        // The list view comes from id mainFirstList but fills the field mRecyclerView, matching
        // the @Bind in the activity; the description names the field, so a failure message
        // mentions mRecyclerView.
        view = finder.findRequiredView(source, R.id.mainFirstList, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mainFirstList, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        // Each control gets its own debouncing listener, and both forward to one onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vBack, "method 'onClick'");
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
        // Once these are null, the activity's setRefreshing sees the unbound state and skips its
        // work.
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.tvTitle = null;
        target.mFakeStatusBar = null;
    }
}
