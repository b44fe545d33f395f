/*
 * Fills the five view fields of SkuVideoListAdapter.NewParentViewHolder from a bound row view, and
 * clears them again. bind looks up each id with findRequiredView, which fails when the layout
 * lacks that id. castView then converts the found view to the field's declared type. unbind sets
 * every field back to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class SkuVideoListAdapter$NewParentViewHolder$$ViewBinder<T extends SkuVideoListAdapter.NewParentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivFree, "field 'ivFree'");
        target.ivFree = finder.castView(view, R.id.ivFree, "field 'ivFree'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvPlayedPercent, "field 'tvPlayedPercent'");
        target.tvPlayedPercent = finder.castView(view, R.id.tvPlayedPercent, "field 'tvPlayedPercent'");
    }

    /**
     * After this call the holder's fields stay null until bind runs again, so nothing may read
     * them in between.
     */
    @Override
    public void unbind(T target) {
        target.tvNum = null;
        target.tvName = null;
        target.ivFree = null;
        target.tvTime = null;
        target.tvPlayedPercent = null;
    }
}
