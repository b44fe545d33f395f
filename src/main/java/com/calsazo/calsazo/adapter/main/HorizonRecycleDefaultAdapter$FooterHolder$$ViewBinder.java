/*
 * Fills the default adapter FooterHolder's footer field from the inflated footer row during
 * ButterKnife.bind and nulls it in unbind. findRequiredView fails the bind, naming the field, if
 * R.id.footer is missing from the layout.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

public class HorizonRecycleDefaultAdapter$FooterHolder$$ViewBinder<T extends HorizonRecycleDefaultAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleDefaultAdapter$FooterHolder$$ViewBinder() {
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
