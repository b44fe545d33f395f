/*
 * Connects a MyDubActivity to its layout views: bind fills seven view fields and attaches click
 * listeners to four more views, all of which forward to the activity's single onClick. The base
 * binder runs first in both bind and unbind, so inherited fields are handled before this
 * subclass's ones. Every lookup uses findRequiredView, so a layout missing any of these ids fails
 * binding with an exception instead of leaving a null field, and castView checks each view against
 * the field's declared type. The quoted strings only label the field or method in those error
 * messages.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class MyDubActivity$$ViewBinder<T extends MyDubActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // No castView step here because the field is declared as a plain View.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.rlEmptyNoNetWork = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'"), R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        target.rlUnLogin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlUnLogin, "field 'rlUnLogin'"), R.id.rlUnLogin, "field 'rlUnLogin'");
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The four listeners differ only in the view they attach to; onClick tells them apart
            // by view id, and DebouncingOnClickListener drops a click that arrives right after
            // another.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvGoDub, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvLogin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears every bound field so delayed callbacks can test for null, as stopRefresh does
     * with bgLayout.
     */
    public void unbind(T target) {
        // Only the seven fields are cleared; the four click listeners stay attached to their
        // views.
        super.unbind(target);
        target.tvTitle = null;
        target.mFakeStatusBar = null;
        target.rlEmptyNoNetWork = null;
        target.mRecyclerView = null;
        target.bgLayout = null;
        target.rlEmpty = null;
        target.rlUnLogin = null;
    }
}
