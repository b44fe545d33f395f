/*
 * ButterKnife binder for the footer holder: bind looks up the required llItemBottom layout by id
 * and casts it, failing if it is absent, and unbind clears the field.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class AudioPlayListAdapter$ViewHolderBottom$$ViewBinder<T extends AudioPlayListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llItemBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'");
    }

    @Override
    public void unbind(T target) {
        target.llItemBottom = null;
    }
}
