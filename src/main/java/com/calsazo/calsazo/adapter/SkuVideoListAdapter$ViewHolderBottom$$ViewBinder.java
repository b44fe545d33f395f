/*
 * Binds the three footer fields of SkuVideoListAdapter.ViewHolderBottom, a LinearLayout and two
 * TextViews, from a bound view, and nulls them in unbind. Each lookup goes through
 * findRequiredView, so a layout without one of these ids fails during bind. castView then converts
 * each found view to its field's type.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class SkuVideoListAdapter$ViewHolderBottom$$ViewBinder<T extends SkuVideoListAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'");
        target.llItemBottom = finder.castView(view, R.id.llItemBottom, "field 'llItemBottom'");
        view = finder.findRequiredView(source, R.id.tvNoMore, "field 'tvNoMore'");
        target.tvNoMore = finder.castView(view, R.id.tvNoMore, "field 'tvNoMore'");
        view = finder.findRequiredView(source, R.id.tvNoMoreBottom, "field 'tvNoMoreBottom'");
        target.tvNoMoreBottom = finder.castView(view, R.id.tvNoMoreBottom, "field 'tvNoMoreBottom'");
    }

    @Override
    public void unbind(T target) {
        target.llItemBottom = null;
        target.tvNoMore = null;
        target.tvNoMoreBottom = null;
    }
}
