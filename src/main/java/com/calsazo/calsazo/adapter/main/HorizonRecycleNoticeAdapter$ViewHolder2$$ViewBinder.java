/*
 * Binds the three views of an operation card holder by id and clears them on unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HorizonRecycleNoticeAdapter$ViewHolder2$$ViewBinder<T extends HorizonRecycleNoticeAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleNoticeAdapter$ViewHolder2$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so the item layout must contain all three ids with these types
        // or binding fails, with the quoted text naming the field.
        target.ivBook = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivBook, "field \'ivBook\'"), R.id.ivBook, "field \'ivBook\'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field \'tvTitle\'"), R.id.tvTitle, "field \'tvTitle\'");
        target.vLeft = (View)finder.findRequiredView(source, R.id.vLeft, "field \'vLeft\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing lets the holder drop its view references.
        target.ivBook = null;
        target.tvTitle = null;
        target.vLeft = null;
    }
}
