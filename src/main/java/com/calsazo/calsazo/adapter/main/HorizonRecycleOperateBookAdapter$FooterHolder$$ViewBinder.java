/*
 * ButterKnife binder for the operate-book adapter's FooterHolder. bind finds the required
 * R.id.footer view in the source, casts it to LoadMoreLayout and stores it in footer, and unbind
 * sets that field back to null.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

public class HorizonRecycleOperateBookAdapter$FooterHolder$$ViewBinder<T extends HorizonRecycleOperateBookAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {

    public HorizonRecycleOperateBookAdapter$FooterHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field name string is what ButterKnife reports if the id is missing or the view type
        // does not match.
        target.footer = (LoadMoreLayout) finder.castView((View) finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
    }

    public void unbind(T target) {
        target.footer = null;
    }
}
