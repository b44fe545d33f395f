/*
 * ButterKnife binder for the study adapter's FooterHolder. bind finds the required R.id.footer
 * view, casts it to LoadMoreLayout and stores it in footer, and unbind clears the field.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

public class HorizonRecycleStudyAdapter$FooterHolder$$ViewBinder<T extends HorizonRecycleStudyAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {

    public HorizonRecycleStudyAdapter$FooterHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // ButterKnife reports the quoted field name if the id is missing or the type does not
        // match.
        target.footer = (LoadMoreLayout) finder.castView((View) finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
    }

    public void unbind(T target) {
        target.footer = null;
    }
}
