/*
 * Fills FooterHolder's footer field from the inflated footer row when ButterKnife.bind runs in the
 * holder's constructor, and clears it again in unbind. findRequiredView fails the bind, naming the
 * field, if the layout has no R.id.footer view.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

public class HorizonRecycleColumnAdapter$FooterHolder$$ViewBinder<T extends HorizonRecycleColumnAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleColumnAdapter$FooterHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.footer, "field 'footer'");
        target.footer = (LoadMoreLayout)finder.castView(view, R.id.footer, "field 'footer'");
    }

    @Override
    public void unbind(T target) {
        target.footer = null;
    }
}
