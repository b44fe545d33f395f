/*
 * Butterknife binder for SkuSetBuyListAdapter.ViewHolderBottom: bind fills its three fields by
 * required lookups of llItemBottom, tvNoMore and tvNoMoreBottom, and unbind clears them.
 * ButterKnife.bind in that holder's constructor reaches this binder, so the IDs must exist in
 * item_nomore_gx.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class SkuSetBuyListAdapter$ViewHolderBottom$$ViewBinder<T extends SkuSetBuyListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.llItemBottom = null;
        target.tvNoMore = null;
        target.tvNoMoreBottom = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing view or one of another type makes Butterknife fail with the quoted field
        // description.
        target.llItemBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'");
        target.tvNoMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoMore, "field 'tvNoMore'"), R.id.tvNoMore, "field 'tvNoMore'");
        target.tvNoMoreBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoMoreBottom, "field 'tvNoMoreBottom'"), R.id.tvNoMoreBottom, "field 'tvNoMoreBottom'");
    }
}
