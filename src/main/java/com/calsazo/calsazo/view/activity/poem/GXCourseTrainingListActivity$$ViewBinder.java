/*
 * Binds GXCourseTrainingListActivity's title, list and status-bar placeholder after the base
 * binder has run, and wires tvWork and rlBack to the activity's onClick. tvWork is both stored and
 * made clickable from one lookup, while rlBack only gets a listener. unbind clears the four stored
 * fields. If an id is missing from the layout, findRequiredView fails binding and the error quotes
 * the description.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

/**
 * 功  能：注解函数
 */
public class GXCourseTrainingListActivity$$ViewBinder<T extends GXCourseTrainingListActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        View view;
        // One findRequiredView call serves both the field and the listener, so its description
        // names both uses for the error message.
        view = (View) finder.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onClick'");
        target.tvWork = (TextView) finder.castView(view, R.id.tvWork, "field 'tvWork'");
        // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, and forward
        // the view so onClick can tell tvWork from rlBack by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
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

        target.mFakeStatusBar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.tvWork = null;
    }
}
