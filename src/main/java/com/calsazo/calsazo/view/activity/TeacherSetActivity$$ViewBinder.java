/*
 * Binds TeacherSetActivity's views into its fields and attaches click handling, after the base
 * binder runs. Four views get clicks: rlBack, rlTab1, rlTab2 and tvRefresh. Each forwards to the
 * single onClick, which tells them apart by id. Lookups and casts fail at bind time if the layout
 * lacks an id or holds the wrong type. unbind nulls every field bound here, including the web
 * view, so the activity keeps no view references afterwards.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class TeacherSetActivity$$ViewBinder<T extends TeacherSetActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first so the base class's views are ready before this class's
        // views.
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
        // mFakeStatusBar, vTab1 and vTab2 are plain View fields, so they are assigned without
        // castView.
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.ivTopBg, "field 'ivTopBg'");
        target.ivTopBg = finder.castView(view, R.id.ivTopBg, "field 'ivTopBg'");
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        // rlTab1 and rlTab2 are stored as fields and also given listeners. The indicator views
        // vTab1 and vTab2 get no listener here.
        view = finder.findRequiredView(source, R.id.rlTab1, "field 'rlTab1' and method 'onClick'");
        target.rlTab1 = finder.castView(view, R.id.rlTab1, "field 'rlTab1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlTab2, "field 'rlTab2' and method 'onClick'");
        target.rlTab2 = finder.castView(view, R.id.rlTab2, "field 'rlTab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vTab1, "field 'vTab1'");
        target.vTab1 = view;
        view = finder.findRequiredView(source, R.id.vTab2, "field 'vTab2'");
        target.vTab2 = view;
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        // tvRefresh is looked up only to attach a listener; it has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        // Base fields are cleared first, then this class's own fields in the order they were
        // bound.
        super.unbind(target);

        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.ivTopBg = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.rlTab1 = null;
        target.rlTab2 = null;
        target.vTab1 = null;
        target.vTab2 = null;
        target.mWebView = null;
    }
}
