/*
 * Binds GuideActivity's pager view after the base activity's bindings and clears it again on
 * unbind, so the activity keeps no view reference once unbound.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.calsazo.calsazo.R;

public class GuideActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.GuideActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Binding fails with the quoted description if the inflated layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.guideVp, "field 'guideVp'");
        target.guideVp = finder.castView(view, R.id.guideVp, "field 'guideVp'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.guideVp = null;
    }
}
