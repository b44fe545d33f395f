/*
 * Fills the variable adapter's ViewHolder2 fields from an inflated row and clears them again. Both
 * steps are reached through ButterKnife.bind in the holder's constructor.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HomeItemHorizonRecommendVariableAdapter$ViewHolder2$$ViewBinder<T extends HomeItemHorizonRecommendVariableAdapter.ViewHolder2>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView fails with the quoted field text if an id is absent, and castView
        // checks the view type. The single layout this adapter inflates must hold all five ids.
        holder.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        holder.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        holder.tvAgeTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAgeTag, "field 'tvAgeTag'"), R.id.tvAgeTag, "field 'tvAgeTag'");
        holder.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
        holder.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    }

    @Override
    public void unbind(T holder) {
        // Nulling each field releases the holder's references to the row's views.
        holder.ivBook = null;
        holder.tvTitle = null;
        holder.tvAgeTag = null;
        holder.tvLabel = null;
        holder.tvNum = null;
    }
}
