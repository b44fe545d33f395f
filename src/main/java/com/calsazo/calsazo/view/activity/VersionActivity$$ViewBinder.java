/*
 * Binds VersionActivity's views after the base binding. Two text views and the fake status bar are
 * stored in fields. Clicks on tv_updateVersion and rlBack both reach onViewClicked through
 * debouncing listeners, and unbind clears the three stored fields.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class VersionActivity$$ViewBinder<T extends VersionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        // tv_updateVersion is stored and also made clickable, so the found view serves both steps.
        view = finder.findRequiredView(source, R.id.tv_updateVersion, "field 'tv_updateVersion' and method 'onViewClicked'");
        target.tv_updateVersion = finder.castView(view, R.id.tv_updateVersion, "field 'tv_updateVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        // rlBack is only a click target. No field holds it, which is why unbind leaves it out.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_version = null;
        target.tv_updateVersion = null;
        target.mFakeStatusBar = null;
    }
}
