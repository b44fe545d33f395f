/*
 * Fills seven of BookListVariableAdapter.ViewHolder's fields from a row by resource id in bind and
 * clears each one in unbind; the fields hold views only between the two calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds the views of BookListVariableAdapter.ViewHolder by id; every id must exist in the row layout or binding fails.
 */
public class BookListVariableAdapter$ViewHolder$$ViewBinder<T extends BookListVariableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Every lookup here is cast, so the layout must hold an ImageView at ivBook and TextViews
        // at tvTitle, tvRight, tvBrief, tvLeft, tvType and tvLabel. The description string names
        // the field in any failure.
        t.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        t.tvRight = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
        t.tvBrief = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvBrief, "field 'tvBrief'"), R.id.tvBrief, "field 'tvBrief'");
        t.tvLeft = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
        t.tvType = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
        t.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
    }

    @Override
    public void unbind(T t) {
        // Each field bound above has a null here; a field added to bind needs one too.
        t.ivBook = null;
        t.tvTitle = null;
        t.tvRight = null;
        t.tvBrief = null;
        t.tvLeft = null;
        t.tvType = null;
        t.tvLabel = null;
    }
}
