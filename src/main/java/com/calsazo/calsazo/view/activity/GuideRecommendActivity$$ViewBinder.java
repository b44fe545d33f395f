/*
 * Binds GuideRecommendActivity's list and text views after the base bindings, and nulls both on
 * unbind so the activity holds no stale view references.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.calsazo.calsazo.R;

public class GuideRecommendActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.GuideRecommendActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each required view fails binding with its quoted description if the layout lacks the id
        // or the view has a different type.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");

        view = finder.findRequiredView(source, R.id.tv_words, "field 'tv_words'");
        target.tv_words = finder.castView(view, R.id.tv_words, "field 'tv_words'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerView = null;
        target.tv_words = null;
    }
}
