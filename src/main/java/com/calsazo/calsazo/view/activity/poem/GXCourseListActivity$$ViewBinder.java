/*
 * Binds the course list screen's views to the activity's fields and wires two click handlers,
 * running the base binder first so inherited fields are set before these. bind looks up each id in
 * source, casts it to the field's type and stores it on target. rlBack and tvRefresh get no field,
 * only a debouncing listener that forwards to target.onClick. unbind nulls the five fields bound
 * here after the base unbind, and leaves the listeners on their views.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class GXCourseListActivity$$ViewBinder<T extends GXCourseListActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Kept as a plain View, so there is no castView step; findRequiredView fails with the
        // quoted description if the id is absent from source.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");

        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");

        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");

        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");

        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");


        // Each listener debounces rapid repeat taps and passes the tapped view on, so onClick
        // tells the two buttons apart by id.
        butterknife.internal.DebouncingOnClickListener innerListener = new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        ((View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'")).setOnClickListener(innerListener);

        butterknife.internal.DebouncingOnClickListener innerListener1 = new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener(innerListener1);

    }


    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mFakeStatusBar = null;
        target.tvTitle = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;

    }
}
