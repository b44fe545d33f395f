/*
 * Binds the footer holder's single load-more view by id when the holder is built and clears it on
 * unbind. A missing id or a view of another type fails the required lookup, and the quoted text
 * names the field.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

public class HorizonRecycleNoticeAdapter$FooterHolder$$ViewBinder<T extends HorizonRecycleNoticeAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
    public HorizonRecycleNoticeAdapter$FooterHolder$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.footer = (LoadMoreLayout)finder.castView((View)finder.findRequiredView(source, R.id.footer, "field \'footer\'"), R.id.footer, "field \'footer\'");
    }

    @Override
    public void unbind(T target) {
        target.footer = null;
    }
}
