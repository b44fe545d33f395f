/*
 * Binds the seven views of a HistoryBookListAdapter row holder through ButterKnife and releases
 * them again. bind finds each required view by id in source, casts it to the field's type and
 * stores it. unbind sets the same fields to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class HistoryBookListAdapter$ViewHolder$$ViewBinder<T extends HistoryBookListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
        target.tvLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
        // The report button is cast to RTextView, so the layout's tvRePort must be that widget
        // type for the cast to succeed.
        target.tvRePort = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRePort, "field 'tvRePort'"), R.id.tvRePort, "field 'tvRePort'");
        target.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
        target.tvHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHeader, "field 'tvHeader'"), R.id.tvHeader, "field 'tvHeader'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind set, so the holder keeps no reference to the row's
        // views.
        target.ivBook = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.tvRePort = null;
        target.tvLabel = null;
        target.tvHeader = null;
    }
}
