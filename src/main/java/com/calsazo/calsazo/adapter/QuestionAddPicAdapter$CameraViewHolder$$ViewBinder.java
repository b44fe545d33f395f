/*
 * Binds the camera cell holder's container and divider by id, failing with the quoted field name
 * if either is missing from the layout. The divider needs no cast because its field is a plain
 * View. Unbind clears both references.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionAddPicAdapter$CameraViewHolder$$ViewBinder<T extends QuestionAddPicAdapter.CameraViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.rlCamera = finder.castView((View) finder.findRequiredView(source, R.id.rlCamera, "field 'rlCamera'"), R.id.rlCamera, "field 'rlCamera'");
        target.vDiv = finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T target) {
        target.rlCamera = null;
        target.vDiv = null;
    }
}
