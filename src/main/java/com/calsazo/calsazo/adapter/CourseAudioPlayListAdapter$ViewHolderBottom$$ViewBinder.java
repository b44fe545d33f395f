/*
 * Binds the footer holder's one LinearLayout from the item_nomore layout, and nulls it again on
 * unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class CourseAudioPlayListAdapter$ViewHolderBottom$$ViewBinder<T extends CourseAudioPlayListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llItemBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'");
    }

    /**
     * Clearing the field releases the footer holder's reference to its view.
     */
    public void unbind(T target) {
        target.llItemBottom = null;
    }
}
