/*
 * Binds the home screen's refresh layout, list, empty panel, fake status bar and age label to
 * HomeFragment fields. It attaches debouncing listeners to four ids, each forwarding to onClick.
 * unbind calls the base class and then clears the five fields that bind set.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base bind runs first. findRequiredView fails with the quoted description when an id
        // is missing, so every id below must be in the home layout.
        super.bind(finder, target, source);
        target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        // mFakeStatusBar is declared as a plain View, so it is assigned without castView.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // The same view is stored in tvAgeCondition and given a listener, so that label is both a
        // field and a click target.
        View view = finder.findRequiredView(source, R.id.tvAgeCondition, "field 'tvAgeCondition' and method 'onClick'");
        target.tvAgeCondition = finder.castView(view, R.id.tvAgeCondition, "field 'tvAgeCondition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rlFavor, rlSearch and tvRefresh get listeners but no fields, which is why unbind does
        // not list them.
        view = finder.findRequiredView(source, R.id.rlFavor, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners stay on their views.
        super.unbind(target);
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.mFakeStatusBar = null;
        target.tvAgeCondition = null;
    }
}
