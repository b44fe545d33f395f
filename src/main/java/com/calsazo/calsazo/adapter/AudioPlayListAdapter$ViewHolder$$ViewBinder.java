/*
 * ButterKnife binder that fills the play list row holder's four view fields from its inflated
 * layout, and clears them again on unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class AudioPlayListAdapter$ViewHolder$$ViewBinder<T extends AudioPlayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView checks that the view is a TextView.
        target.tvPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'"), R.id.tvPosition, "field 'tvPosition'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvCheck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'"), R.id.tvCheck, "field 'tvCheck'");
        // There is no cast step because the field is a plain View.
        target.vDiv = (View) finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T target) {
        target.tvPosition = null;
        target.tvTitle = null;
        target.tvCheck = null;
        target.vDiv = null;
    }
}
