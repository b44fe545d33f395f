/*
 * Connects PoemExerciseActivity to the views of its inflated layout and detaches it again. bind
 * runs the base binder first, then looks up five required views by id and stores them in the
 * activity's fields. It then puts debounced click listeners on tvRefresh and vBack, and both
 * forward to the activity's one onClick. unbind clears those fields, so they are non-null only
 * between bind and unbind.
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

public class PoemExerciseActivity$$ViewBinder<T extends PoemExerciseActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mainFirstList, "field 'mRecyclerView'"), R.id.mainFirstList, "field 'mRecyclerView'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // No cast is needed here because the field is declared as a plain View.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both listeners call the same onClick, and the view passed in is what lets the
                // activity tell the two buttons apart by id.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.vBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Base fields are cleared first, then the five fields set in bind; the click listeners
     * attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.tvTitle = null;
        target.mFakeStatusBar = null;
    }
}
