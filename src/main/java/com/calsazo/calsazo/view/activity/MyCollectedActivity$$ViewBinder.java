/*
 * Binds the views of the inflated layout to the fields of a MyCollectedActivity and routes three
 * clicks to its onClick. bind calls the base binder first, then looks up each required view by id
 * and casts it to the field's type. The rlBack, tvAdd and tvRefresh views each get a debouncing
 * listener that forwards to target.onClick. unbind clears the same fields after the base class
 * clears its own. tvRefresh gets a listener but no field, so unbind has nothing to clear for it.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class MyCollectedActivity$$ViewBinder<T extends MyCollectedActivity>
        extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are set before this subclass's fields.
        super.bind(finder, target, source);
        target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
        // One lookup serves both the field and the listener. The description string names both
        // uses for the error ButterKnife reports when the id is absent from the layout.
        View view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = ((RelativeLayout) finder.castView(view, R.id.rlBack, "field 'rlBack'"));
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier one is
        // still pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = ((TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivNodata = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivNodata, "field 'ivNodata'"), R.id.ivNodata, "field 'ivNodata'"));
        target.emptyLayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'"));
        target.rlEmptyNoNetWork = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'"), R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'"));
        target.mRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'"));
        target.bgLayout = ((BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'"));
        // No cast is needed because the field is declared as a plain View.
        target.mFakeStatusBar = ((View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'"));
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // This view is only wired for clicks and is never stored on the target.
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);
        // Nulling each bound field stops the activity from holding views past unbinding. That is
        // why callbacks that run later, such as finishLoadMore's delayed runnable, must check for
        // null.
        target.tvTitle = null;
        target.rlBack = null;
        target.tvAdd = null;
        target.ivNodata = null;
        target.emptyLayout = null;
        target.rlEmptyNoNetWork = null;
        target.mRecyclerView = null;
        target.bgLayout = null;
        target.mFakeStatusBar = null;
    }
}
