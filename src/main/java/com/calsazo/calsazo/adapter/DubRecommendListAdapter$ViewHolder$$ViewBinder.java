/*
 * Fills and clears the four view fields of a DubRecommendListAdapter row holder. bind looks up
 * each required view by its id in the source and casts it to the field's type, and unbind sets the
 * same fields back to null.
 */
package com.calsazo.calsazo.adapter;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class DubRecommendListAdapter$ViewHolder$$ViewBinder<T extends DubRecommendListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * If an id is absent from the row layout, findRequiredView fails and names the quoted field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivBook = finder.castView(finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvDuration = finder.castView(finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    public void unbind(T target) {
        target.ivBook = null;
        target.tvDuration = null;
        target.tvNum = null;
        target.tvTitle = null;
    }
}
