/*
 * Binds the footer holder of the same adapter. bind finds the required view with id llItemBottom,
 * casts it to the holder's field type and stores it, and unbind sets that field back to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseReadAudioListAdapter$ViewHolderBottom$$ViewBinder<T extends GXCourseReadAudioListAdapter.ViewHolderBottom>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llItemBottom =  finder.castView((View) finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'");
    }

    @Override
    public void unbind(T target) {
        target.llItemBottom = null;
    }
}
