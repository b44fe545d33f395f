/*
 * Binds the views of a MyRightsActivity layout into its fields and sends the back and notes button
 * clicks to onClick, after the base binder runs. bind fills five fields, each found by id in
 * source and cast to its declared type. unbind clears those same five fields after the base
 * unbind.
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

public class MyRightsActivity$$ViewBinder<T extends MyRightsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // The back view is looked up once and used twice, as the rlBack field and as a click
        // source, so the description string names both uses.
        View view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");

        target.rlBack = (RelativeLayout) finder.castView((View) view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Stored without castView because the field type is a plain View.
        target.mFakeStatusBar= (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.bgLayout= (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView= (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        ((View) finder.findRequiredView(source, R.id.tv_mynotes, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.bgLayout = null;
        target.mRecyclerView= null;
    }
}
