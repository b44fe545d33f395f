/*
 * Connects the views of a MyPhotoActivity layout to that activity's fields and sends two button
 * clicks to its onClick method, after the base activity binder has done its own binding. bind must
 * run first: it finds each view by id in source, casts it to the field's declared type and stores
 * it. unbind clears the same five fields after the base unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class MyPhotoActivity$$ViewBinder<T extends MyPhotoActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlNonetwork = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlNonetwork, "field 'rlNonetwork'"), R.id.rlNonetwork, "field 'rlNonetwork'");
        // There is no castView step here because the field is declared as a plain View.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        ((View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.tvTitle = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlNonetwork = null;
        target.mFakeStatusBar = null;
    }
}
