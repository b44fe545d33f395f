package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds the views of DubMineItemListAdapter.ViewHolderBottom by id; every id must exist in the row layout or binding fails.
 */
public class DubMineItemListAdapter$ViewHolderBottom$$ViewBinder<T extends DubMineItemListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Throws if llItemBottom is missing or is not a LinearLayout.
        t.llItemBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'");
    }

    @Override
    public void unbind(T t) {
        t.llItemBottom = null;
    }
}
