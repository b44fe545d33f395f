/*
 * Bind looks up the poem row holder's title and container by id, casts each one to its field's
 * type and stores it, and fails with the quoted field name if an id is absent. Unbind clears both
 * fields so the holder drops the views.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class PoemVerticalListAdapter$ViewHolder$$ViewBinder<T extends PoemVerticalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.parent = finder.castView((View) finder.findRequiredView(source, R.id.parent, "field 'parent'"), R.id.parent, "field 'parent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.parent = null;
    }
}
