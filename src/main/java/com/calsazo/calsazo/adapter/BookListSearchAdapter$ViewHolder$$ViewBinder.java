/*
 * Fills six of BookListSearchAdapter.ViewHolder's fields from a row by resource id in bind and
 * sets each one back to null in unbind, so those fields hold views only between the two calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds the search result row views of item_booklist_search_constraint by id; every id must exist
 * in the row layout or binding fails.
 */
public class BookListSearchAdapter$ViewHolder$$ViewBinder<T extends BookListSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each lookup carries its field description for error reports, and the cast narrows the
        // found view to the field's type.
        t.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        t.tvRight = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
        t.tvBrief = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvBrief, "field 'tvBrief'"), R.id.tvBrief, "field 'tvBrief'");
        t.tvLeft = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
        // vDiv stays a plain View, so any view type at that id is accepted.
        t.vDiv = (View) finder.findRequiredView(obj, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T t) {
        // Every field set in bind is cleared here, dropping the holder's view references.
        t.ivBook = null;
        t.tvTitle = null;
        t.tvRight = null;
        t.tvBrief = null;
        t.tvLeft = null;
        t.vDiv = null;
    }
}
