/*
 * Wires MainOtherTabFragment's views in ButterKnife style once the base binder has run. Each bound
 * field is found by id in source through the finder and cast to its declared type. The tvRefresh
 * view gets a debounced click listener that forwards to target.onClick. unbind runs the base
 * unbind and then clears the same five fields.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class MainOtherTabFragment$$ViewBinder<T extends MainOtherTabFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, so the fragment's own fields are set on top of a bound
        // base.
        super.bind(finder, target, source);

        target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        // topMargin is declared as a plain View, so no castView step is needed.
        target.topMargin = (View) finder.findRequiredView(source, R.id.topMargin, "field 'topMargin'");
        target.wb = finder.castView((View) finder.findRequiredView(source, R.id.wb, "field 'wb'"), R.id.wb, "field 'wb'");
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields keeps the fragment from holding views of a layout that has been torn
        // down; finishLoading checks bgLayout for null for this reason.
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.topMargin = null;
        target.wb = null;
    }
}
