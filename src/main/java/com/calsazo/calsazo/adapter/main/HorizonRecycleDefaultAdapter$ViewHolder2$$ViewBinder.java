/*
 * Fills the default adapter's ViewHolder2 with the cover image, title, label, play count and left
 * spacer views of the inflated card row, and sets all five back to null in unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class HorizonRecycleDefaultAdapter$ViewHolder2$$ViewBinder<T extends HorizonRecycleDefaultAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleDefaultAdapter$ViewHolder2$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
        target.ivBook = (ImageView)finder.castView(view, R.id.ivBook, "field 'ivBook'");
        view = (View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View)finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
        // The label is cast to RTextView, so the layout's tvLabel must be that widget or castView
        // fails the bind.
        target.tvLabel = (RTextView)finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
        view = (View)finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = (TextView)finder.castView(view, R.id.tvNum, "field 'tvNum'");
        // vLeft stays a plain View and needs no cast; every findRequiredView here fails the bind,
        // naming the field, when its id is missing.
        target.vLeft = (View)finder.findRequiredView(source, R.id.vLeft, "field 'vLeft'");
    }

    @Override
    public void unbind(T target) {
        target.ivBook = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.tvNum = null;
        target.vLeft = null;
    }
}
