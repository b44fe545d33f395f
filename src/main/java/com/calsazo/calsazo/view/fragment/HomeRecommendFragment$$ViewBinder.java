/*
 * Binds the recommend fragment's layout to its fields. The parent binder runs first, then each
 * required view is looked up by id and cast to its field's type. The refresh text gets a debounced
 * listener that forwards taps to the fragment's onClick. unbind calls the parent and then nulls
 * only the fields this binder set.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class HomeRecommendFragment$$ViewBinder<T extends HomeRecommendFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView is a required lookup, so a layout without this id makes binding fail,
        // and the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.bgLayout, "field \'bgLayout\'");
        target.bgLayout = (BGARefreshLayout) finder.castView(view, R.id.bgLayout, "field \'bgLayout\'");
        view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field \'mRecyclerView\'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field \'mRecyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.rlEmpty, "field \'rlEmpty\'");
        target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rlEmpty, "field \'rlEmpty\'");
        // tvRefresh is never stored in a field, only given a listener, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.tvRefresh, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
    }
}
