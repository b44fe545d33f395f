/*
 * ButterKnife binder for the operate-book adapter's ViewHolder2. bind looks up each required view
 * by id in the source, casts it to the type of the holder field and assigns it. unbind nulls all
 * five fields, so the holder no longer refers to the views.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class HorizonRecycleOperateBookAdapter$ViewHolder2$$ViewBinder<T extends HorizonRecycleOperateBookAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {

    public HorizonRecycleOperateBookAdapter$ViewHolder2$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field name string is passed to both findRequiredView and castView, so a missing id
        // or a view of the wrong type is reported against that field.
        target.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvLabel = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        // vLeft is declared as a plain View, so no cast is needed.
        target.vLeft = (View) finder.findRequiredView(source, R.id.vLeft, "field 'vLeft'");
    }

    public void unbind(T target) {
        target.ivBook = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.tvNum = null;
        target.vLeft = null;
    }
}
