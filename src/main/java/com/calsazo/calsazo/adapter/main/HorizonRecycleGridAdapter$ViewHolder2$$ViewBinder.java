/*
 * Binds the five views of a grid cell holder by resource id and clears them again on unbind; the
 * holder's constructor starts the bind through ButterKnife.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class HorizonRecycleGridAdapter$ViewHolder2$$ViewBinder<T extends HorizonRecycleGridAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleGridAdapter$ViewHolder2$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
        // quoted text names the field in the error.
        target.ivBook = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivBook, "field \'ivBook\'"), R.id.ivBook, "field \'ivBook\'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field \'tvTitle\'"), R.id.tvTitle, "field \'tvTitle\'");
        target.tvLabel = (RTextView)finder.castView((View)finder.findRequiredView(source, R.id.tvLabel, "field \'tvLabel\'"), R.id.tvLabel, "field \'tvLabel\'");
        target.tvNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvNum, "field \'tvNum\'"), R.id.tvNum, "field \'tvNum\'");
        // No cast is needed because the field is a plain View.
        target.vLeft = (View)finder.findRequiredView(source, R.id.vLeft, "field \'vLeft\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its view references after unbinding.
        target.ivBook = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.tvNum = null;
        target.vLeft = null;
    }
}
