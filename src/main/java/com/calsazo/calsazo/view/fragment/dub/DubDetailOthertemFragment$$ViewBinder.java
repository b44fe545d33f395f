/*
 * Binds a DubDetailOthertemFragment's three required views by id into its fields after the base
 * binder's own bindings. It attaches a debounced click listener to the refresh button that calls
 * the fragment's onClick. unbind nulls the three fields again.
 */
package com.calsazo.calsazo.view.fragment.dub;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class DubDetailOthertemFragment$$ViewBinder<T extends DubDetailOthertemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds first, so fields declared by the base fragment are ready before
        // these.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
        target.rlEmptyNoNetWork = finder.castView(view, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        // The refresh button gets no field here; its view is only used to attach the debounced
        // listener that forwards to onClick.
        view = finder.findRequiredView(source, R.id.tvRefresh,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing bgLayout lets the delayed task in showEmpty see that the views have been
        // released.
        super.unbind(target);
        target.rlEmptyNoNetWork = null;
        target.mRecyclerView = null;
        target.bgLayout = null;
    }
}
