/*
 * Binds and releases the four views of a book details holder. bind looks up each view by its
 * resource id in the given source object, casts it to the field's type and stores it on the
 * holder. unbind sets the same four fields back to null, so the holder stops referring to those
 * views. bind must run before any of these fields is read.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class BookDetailsAdapter$BookDetailsHolder$$ViewBinder<T extends BookDetailsAdapter.BookDetailsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each lookup passes a field description, so a view missing from the layout is reported by
        // field name rather than by a bare id.
        t.tvBookNameDetail = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvBookNameDetail, "field 'tvBookNameDetail'"), R.id.tvBookNameDetail, "field 'tvBookNameDetail'");
        t.tvBuyBook = (RTextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvBuyBook, "field 'tvBuyBook'"), R.id.tvBuyBook, "field 'tvBuyBook'");
        t.tvDesAge = (RTextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvDesAge, "field 'tvDesAge'"), R.id.tvDesAge, "field 'tvDesAge'");
        t.interactRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.interactRecyclerView, "field 'interactRecyclerView'"), R.id.interactRecyclerView, "field 'interactRecyclerView'");
    }

    @Override
    public void unbind(T t) {
        t.tvBookNameDetail = null;
        t.tvBuyBook = null;
        t.tvDesAge = null;
        t.interactRecyclerView = null;
    }
}
