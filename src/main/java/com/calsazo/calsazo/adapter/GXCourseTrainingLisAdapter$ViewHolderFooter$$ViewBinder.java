/*
 * Binds the footer row's single ivEnter image for ButterKnife, and unbind nulls it again so the
 * holder drops the view.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseTrainingLisAdapter$ViewHolderFooter$$ViewBinder<T extends GXCourseTrainingLisAdapter.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivEnter, "field 'ivEnter'");
        target.ivEnter = finder.castView(view, R.id.ivEnter, "field 'ivEnter'");
    }

    @Override
    public void unbind(T target) {
        target.ivEnter = null;
    }
}
