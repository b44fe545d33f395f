/*
 * Fills the search screen's view fields from the layout after the base binder has bound its own,
 * and wires the cancel, refresh and back views to the activity's onClick through debounced
 * listeners. unbind undoes only the field assignments: after the base unbind it nulls the nine
 * fields bound here, while the click listeners stay attached to their views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

/**
 * butterknife  生成
 */
public class PoemListAndSearchActivity$$ViewBinder<T extends PoemListAndSearchActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, so a missing base view fails before any field here is set.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws with the quoted description if the id is absent from source, and
        // castView fails the same way when the view is not of the field's type, so a layout change
        // surfaces at bind time instead of as a later null.
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.rlEmptyNoSearchData, "field 'rlEmptyNoSearchData'");
        target.rlEmptyNoSearchData = finder.castView(view, R.id.rlEmptyNoSearchData, "field 'rlEmptyNoSearchData'");
        view = finder.findRequiredView(source, R.id.tvNoSearchData, "field 'tvNoSearchData'");
        target.tvNoSearchData = finder.castView(view, R.id.tvNoSearchData, "field 'tvNoSearchData'");
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        // The debounced listener ignores clicks on any debounced view until the re-enable posted
        // by the first click has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        // tvRefresh and rlBack get only a listener and no field, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.etSearch = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.rlEmptyNoSearchData = null;
        target.tvNoSearchData = null;
        target.tvCancel = null;
        target.appBar = null;
        target.img = null;
    }
}
