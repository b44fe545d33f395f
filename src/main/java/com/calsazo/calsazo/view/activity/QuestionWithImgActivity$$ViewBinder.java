/*
 * Binds QuestionWithImgActivity's title, back button, RecyclerView and tvGotoPage text after the
 * BaseActivity binder runs, and sends clicks on rlBack and rlGotoPage to the activity's onClick.
 * unbind nulls the fields that bind set.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionWithImgActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.QuestionWithImgActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        View view;
        // rlBack is both stored and given a listener, so its lookup description names the field
        // and the method.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.tvGotoPage = finder.castView(finder.findRequiredView(source, R.id.tvGotoPage, "field 'tvGotoPage'"), R.id.tvGotoPage, "field 'tvGotoPage'");
        // rlGotoPage only forwards clicks and has no field, while tvGotoPage is bound separately
        // so the activity can change its text and icon.
        view = finder.findRequiredView(source, R.id.rlGotoPage, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // These are the fields set in bind; rlGotoPage has none to clear.
        target.tvTitle = null;
        target.rlBack = null;
        target.mRecyclerView = null;
        target.tvGotoPage = null;
    }
}
