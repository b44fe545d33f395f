/*
 * Binds the header holder of the same adapter. bind requires the tvTitle view in the source, casts
 * it to TextView and stores it. unbind clears the field so the holder keeps no view reference.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseReadAudioListAdapter$ViewHolderHead$$ViewBinder<T extends GXCourseReadAudioListAdapter.ViewHolderHead>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
