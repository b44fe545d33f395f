/*
 * Fills in the bottom holder's single button from its inflated view when the holder is bound, and
 * clears it again on unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class DubRecordEditorAdapter$BottomHolder$$ViewBinder<T extends DubRecordEditorAdapter.BottomHolder> implements ButterKnife.ViewBinder<T> {
    public DubRecordEditorAdapter$BottomHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        {
            // findRequiredView fails if the layout lacks this id, so the layout used for the
            // bottom row must contain it.
            view = (View)finder.findRequiredView(source, R.id.rtvButton, "field \'rtvButton\'");
        }
        target.rtvButton = (RTextView)finder.castView(view, R.id.rtvButton, "field \'rtvButton\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field stops the holder from keeping its view alive.
        target.rtvButton = null;
    }
}
