/*
 * Binds the fragment's layout views to its fields and sends eight clickable ids to its single
 * onClick(View), which switches on the view id. bind first lets the base binder fill the inherited
 * fields. It then looks up each id through the ButterKnife Finder and casts the view to the
 * field's type, attaching a listener where a click is needed. unbind clears the same fourteen
 * fields that bind sets. After unbind, the fragment's view fields are null, which is why
 * ColumnAndRecommendItemFragment.setRefreshing checks bgLayout again before using it.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ColumnAndRecommendItemFragment$$ViewBinder<T extends ColumnAndRecommendItemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so BaseFragment's own views are ready before this fragment's
        // fields are set.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the description text when the id is absent, so each id here
        // must exist in the layout from getLayoutId. One looked-up view both fills the field and
        // gets the listener.
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFuncType, "field 'tvFuncType' and method 'onClick'");
        target.tvFuncType = finder.castView(view, R.id.tvFuncType, "field 'tvFuncType'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.bgLayout = finder.castView(finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.containerView, "field 'containerView' and method 'onClick'");
        target.containerView = finder.castView(view, R.id.containerView, "field 'containerView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.popupMenuView = finder.castView(finder.findRequiredView(source, R.id.popupMenuView, "field 'popupMenuView'"), R.id.popupMenuView, "field 'popupMenuView'");
        // llLeft and topMargin are declared as plain View, so the found view is assigned without
        // castView.
        target.llLeft = finder.findRequiredView(source, R.id.llLeft, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew' and method 'onClick'");
        target.tvNew = finder.castView(view, R.id.tvNew, "field 'tvNew'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvHot, "field 'tvHot' and method 'onClick'");
        target.tvHot = finder.castView(view, R.id.tvHot, "field 'tvHot'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.constellation = finder.castView(finder.findRequiredView(source, R.id.constellation, "field 'constellation'"), R.id.constellation, "field 'constellation'");
        // The rlRight field is looked up by R.id.rlShare, matching its @Bind annotation. The
        // description text names the field, not the id, so a failure message says 'rlRight'.
        target.rlRight = finder.castView(finder.findRequiredView(source, R.id.rlShare, "field 'rlRight'"), R.id.rlShare, "field 'rlRight'");
        target.topMargin=finder.findRequiredView(source,R.id.topMargin,"field 'topMargin'");
        // tvRefresh, tvOk and tvReset only get click listeners and have no fields, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvOk, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvReset, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    @Override
    public void unbind(T target) {
        // Clears the base fields, then these fourteen. The click listeners set in bind are left on
        // the views.
        super.unbind(target);
        target.tvType = null;
        target.tvFuncType = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.rlTop = null;
        target.containerView = null;
        target.popupMenuView = null;
        target.llLeft = null;
        target.tvNew = null;
        target.tvHot = null;
        target.constellation = null;
        target.rlRight = null;
        target.topMargin=null;
    }
}
