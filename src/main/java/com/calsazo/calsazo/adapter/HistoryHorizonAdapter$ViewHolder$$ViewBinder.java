/*
 * Binds the cover image and title of a HistoryHorizonAdapter holder by id through ButterKnife,
 * casting each required view into its field. unbind nulls both fields.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HistoryHorizonAdapter$ViewHolder$$ViewBinder<T extends HistoryHorizonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivBook = null;
        target.tvTitle = null;
    }
}
