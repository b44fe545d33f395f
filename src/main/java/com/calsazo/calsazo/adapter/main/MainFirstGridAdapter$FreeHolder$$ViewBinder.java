/*
 * Binds and releases the free-section holder's three views: bind stores each required view in its
 * field, and unbind nulls the same fields.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.loadmore.LoadMoreRecyclerView;

public class MainFirstGridAdapter$FreeHolder$$ViewBinder<T extends MainFirstGridAdapter.FreeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (LoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // vMore is a plain View, so it is stored straight from findRequiredView without a castView
        // type check.
        target.vMore = (View) finder.findRequiredView(source, R.id.vMore, "field 'vMore'");
        target.ivTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'"), R.id.ivTitle, "field 'ivTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its view references once unbound.
        target.mRecyclerView = null;
        target.vMore = null;
        target.ivTitle = null;
    }
}
