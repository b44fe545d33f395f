/*
 * Binds the download tab fragment's layout views into its fields and routes its three action
 * views' clicks to the fragment's onClick, after the base fragment binding has run. bind finds
 * each required view by id in source and casts it to the field's type; for the clickable views the
 * same found view gets a debounced listener. unbind first clears the base fields and then nulls
 * each field bound here, so bind must run before the fragment uses these views.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class DownLoadItemFragment$$ViewBinder<T extends DownLoadItemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so this method only adds the fields declared in
        // DownLoadItemFragment.
        super.bind(finder, target, source);
        // The local view is kept so the listener below attaches to the same object stored in the
        // field; it is reassigned for tvAllSelect and tvDel.
        View view = (View) finder.findRequiredView(source, R.id.tvLookround, "field 'tvLookround' and method 'onClick'");
        target.tvLookround = (TextView) finder.castView(view, R.id.tvLookround, "field 'tvLookround'");
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views with no click handler are found and cast in one expression without keeping a local
        // reference.
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.tvAllSelect, "field 'tvAllSelect' and method 'onClick'");
        target.tvAllSelect = (TextView) finder.castView(view, R.id.tvAllSelect, "field 'tvAllSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onClick'");
        target.tvDel = (TextView) finder.castView(view, R.id.tvDel, "field 'tvDel'");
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
        // Nulling these fields drops the fragment's references to the destroyed view hierarchy.
        target.tvLookround = null;
        target.emptyLayout = null;
        target.mRecyclerView = null;
        target.llBottom = null;
        target.tvAllSelect = null;
        target.tvDel = null;
    }
}
