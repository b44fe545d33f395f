/*
 * Binds the grade list fragment's views after the base binder has bound its own. Each required
 * view is looked up by id in source and cast into its target field, and clicks on the refresh
 * button go to the target's onClick. unbind nulls the three view fields after the base class
 * clears its fields.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class MainFirstGridFragment$$ViewBinder<T extends MainFirstGridFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every view bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        view = finder.findRequiredView(source, R.id.mainFirstList, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mainFirstList, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        // Rapid repeat clicks are filtered before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
    }
}
