/*
 * Fills and clears the holder's image and divider fields from the item view, as ButterKnife.bind
 * requests in the holder constructor.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class ImgItemQuestionAdapter$ViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ImgItemQuestionAdapter.ViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // findRequiredView fails with the quoted field name in its message when the id is absent
        // from the layout.
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.vDiv = (View) finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T target) {

        // Dropping the references lets the item views be released after unbinding.
        target.img = null;
        target.vDiv = null;
    }
}
