/*
 * Binds GXCourseReadListActivity's views after the base binder has done its own, and wires the
 * back and refresh clicks to the activity's single onClick. unbind clears the same seven view
 * fields. Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding
 * fails at once and the error quotes the field or method name, instead of leaving a null field.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

/**
 * 功  能：注解函数
 */
public class GXCourseReadListActivity$$ViewBinder<T extends GXCourseReadListActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in BaseActivity are set before this
        // subclass's views.
        super.bind(finder, target, source);

        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        target.ivEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
        target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        View view;
        // rlBack and tvRefresh are given listeners but not stored. Both clicks go through a
        // DebouncingOnClickListener, which drops clicks that repeat too quickly, and pass the
        // clicked view on so onClick can switch on its id.
        view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields set in bind are cleared; the click listeners stay on the views
        // themselves.
        target.mFakeStatusBar = null;
        target.tvTitle = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
    }
}
