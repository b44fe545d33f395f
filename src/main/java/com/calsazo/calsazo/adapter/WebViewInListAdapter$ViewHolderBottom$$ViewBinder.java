/*
 * Binds the llItemBottom layout of the footer row for ButterKnife, failing with the quoted field
 * name if the layout lacks it; unbind clears it so the holder no longer refers to the view.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class WebViewInListAdapter$ViewHolderBottom$$ViewBinder<T extends com.calsazo.calsazo.adapter.WebViewInListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.llItemBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'");
    }

    @Override
    public void unbind(T target) {
        target.llItemBottom = null;
    }
}
