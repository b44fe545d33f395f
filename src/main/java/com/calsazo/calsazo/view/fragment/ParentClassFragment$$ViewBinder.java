/*
 * Binds ParentClassFragment's views and its refresh click handler from the layout, then clears
 * those fields on unbind. bind runs the BaseFragment binder first, then looks up each view by id
 * and casts it to the field's type; a missing id fails with the quoted field or method text.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class ParentClassFragment$$ViewBinder<T extends ParentClassFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        View view;
        // tvRefresh gets no field, only a debounced listener that forwards to target.onClick,
        // which switches on the clicked id.
        view = (View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields lets the delayed task in ParentClassFragment.refreshView see bgLayout
        // as null once unbind has run.
        target.mFakeStatusBar = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
    }
}
