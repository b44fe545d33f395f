/*
 * Fills the seven view fields of MainBookListAdapter.ViewHolder from a row view, and nulls them
 * again on unbind. ButterKnife.bind in the holder's constructor goes through this binder.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

/**
 * 注解内容
 */
public class MainBookListAdapter$ViewHolder$$ViewBinder<T extends MainBookListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line finds the view by id and casts it. The quoted field text is what ButterKnife
        // puts in its error when the id is missing from the row layout or has the wrong type.
        target.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
        target.tvBrief = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'"), R.id.tvBrief, "field 'tvBrief'");
        target.tvLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
        // The layout's tvLabel must be an RTextView, because the adapter styles it through
        // getHelper.
        target.tvLabel = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the row's views.
        target.ivBook = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvBrief = null;
        target.tvLeft = null;
        target.tvType = null;
        target.tvLabel = null;
    }
}
