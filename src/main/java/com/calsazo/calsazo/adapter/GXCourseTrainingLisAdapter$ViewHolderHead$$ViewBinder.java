/*
 * Binds and releases the three views of a GXCourseTrainingLisAdapter header holder through
 * ButterKnife. bind looks up each required view by id in source, casts it and stores it in the
 * matching field. unbind nulls the same three fields, so the holder keeps no view references after
 * release.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseTrainingLisAdapter$ViewHolderHead$$ViewBinder<T extends GXCourseTrainingLisAdapter.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
    }
}
