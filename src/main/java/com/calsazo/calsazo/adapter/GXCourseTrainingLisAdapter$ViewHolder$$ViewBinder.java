/*
 * Binds the four views of one course-training list row into a ViewHolder for ButterKnife. bind
 * looks up each view by id in the source, casts it and stores it in the matching field. unbind
 * nulls those same fields so the holder no longer refers to the row's views.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseTrainingLisAdapter$ViewHolder$$ViewBinder<T extends GXCourseTrainingLisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up as required, and the quoted field name goes into the error
        // ButterKnife raises when the id is missing from the inflated layout.
        view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.llStar, "field 'llStar'");
        target.llStar = finder.castView(view, R.id.llStar, "field 'llStar'");
        view = finder.findRequiredView(source, R.id.tvStatusDes, "field 'tvStatusDes'");
        target.tvStatusDes = finder.castView(view, R.id.tvStatusDes, "field 'tvStatusDes'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind set, so nothing holds onto the row's views after
        // unbinding.
        target.ivImg = null;
        target.tvTitle = null;
        target.llStar = null;
        target.tvStatusDes = null;
    }
}
