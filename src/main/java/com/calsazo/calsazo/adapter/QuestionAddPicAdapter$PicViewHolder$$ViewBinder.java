/*
 * Fills the picture cell holder's container, divider and image fields by looking up each id in the
 * cell. It casts where the field is a View subclass and fails with the quoted field name if an id
 * is absent. Unbind sets all three fields back to null so the holder drops its view references.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionAddPicAdapter$PicViewHolder$$ViewBinder<T extends QuestionAddPicAdapter.PicViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.rlQuestion = finder.castView((View) finder.findRequiredView(source, R.id.rlQuestion, "field 'rlQuestion'"), R.id.rlQuestion, "field 'rlQuestion'");
        target.vDiv = finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
    }

    @Override
    public void unbind(T target) {
        target.rlQuestion = null;
        target.vDiv = null;
        target.ivImg = null;
    }
}
