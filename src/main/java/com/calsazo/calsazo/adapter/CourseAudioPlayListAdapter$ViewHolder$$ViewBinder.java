/*
 * Fills the four view fields of a play-list row holder from its inflated layout, and clears them
 * again on unbind. bind looks up each id as a required view and casts the three text views to
 * TextView, while unbind nulls the same four fields.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class CourseAudioPlayListAdapter$ViewHolder$$ViewBinder<T extends CourseAudioPlayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'"), R.id.tvPosition, "field 'tvPosition'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvCheck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'"), R.id.tvCheck, "field 'tvCheck'");
        // vDiv is kept as a plain View, so it needs no castView step.
        target.vDiv = (View) finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    }

    /**
     * Unbinding drops the holder's references to its views.
     */
    public void unbind(T target) {
        target.tvPosition = null;
        target.tvTitle = null;
        target.tvCheck = null;
        target.vDiv = null;
    }
}
