/*
 * Fills ViewHolder2's ivBook, tvTitle and vLeft from the inflated card row when ButterKnife.bind
 * runs in the holder's constructor; unbind sets all three back to null.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HorizonRecycleColumnAdapter$ViewHolder2$$ViewBinder<T extends HorizonRecycleColumnAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleColumnAdapter$ViewHolder2$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
        target.ivBook = (ImageView)finder.castView(view, R.id.ivBook, "field 'ivBook'");
        view = (View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // vLeft is a plain View, so it is assigned without castView; each findRequiredView call
        // fails the bind, naming the field, if the row lacks that id.
        target.vLeft = (View)finder.findRequiredView(source, R.id.vLeft, "field 'vLeft'");
    }

    @Override
    public void unbind(T target) {
        target.ivBook = null;
        target.tvTitle = null;
        target.vLeft = null;
    }
}
