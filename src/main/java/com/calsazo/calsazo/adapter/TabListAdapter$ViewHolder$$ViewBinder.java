/*
 * Binds and releases the tabContent view of a tab row holder for ButterKnife.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class TabListAdapter$ViewHolder$$ViewBinder<T extends TabListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the layout lacks this id, so the
        // row layout must contain it.
        target.tabContent = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tabContent, "field 'tabContent'"), R.id.tabContent, "field 'tabContent'");
    }

    @Override
    public void unbind(T target) {
        target.tabContent = null;
    }
}
