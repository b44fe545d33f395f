/*
 * Binds and releases the eight views of a hot list row holder. bind looks up each view by its
 * resource id in the given source object, casts all but vDiv to the field's type, and stores them
 * on the holder. unbind sets every one of those fields back to null so the holder no longer keeps
 * the views. bind runs from the holder's constructor through ButterKnife.bind, so the fields are
 * set before the adapter fills the row.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class BookHotListAdapter$ViewHolder$$ViewBinder<T extends BookHotListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        t.tvBrief = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvBrief, "field 'tvBrief'"), R.id.tvBrief, "field 'tvBrief'");
        t.tvLeft = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
        t.tvPosition = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvPosition, "field 'tvPosition'"), R.id.tvPosition, "field 'tvPosition'");
        t.rlPosition = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rlPosition, "field 'rlPosition'"), R.id.rlPosition, "field 'rlPosition'");
        // vDiv is declared as a plain View, so the found view is stored without a cast.
        t.vDiv = (View) finder.findRequiredView(obj, R.id.vDiv, "field 'vDiv'");
        t.ivHot = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivHot, "field 'ivHot'"), R.id.ivHot, "field 'ivHot'");
    }

    @Override
    public void unbind(T t) {
        // unbind clears exactly the fields that bind set, in the same order.
        t.ivBook = null;
        t.tvTitle = null;
        t.tvBrief = null;
        t.tvLeft = null;
        t.tvPosition = null;
        t.rlPosition = null;
        t.vDiv = null;
        t.ivHot = null;
    }
}
