/*
 * Wires QuestionWithAudioListActivity's view fields and click handlers to its inflated layout
 * after the BaseActivity binder has bound the inherited views, and clears those fields again on
 * unbind. Clicks on rlBack and tvRefresh both go to the activity's single onClick, which picks the
 * action by view id.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionWithAudioListActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.QuestionWithAudioListActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are already set before this class looks
        // up its own views.
        super.bind(finder, target, source);

        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        View view;
        // findRequiredView throws with this description if the id is missing, so every id used
        // here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap cannot run
        // onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.bgLayout = finder.castView(finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        // tvRefresh gets a listener only; the activity keeps no field for it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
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

        // Each field set in bind is nulled here, after the base unbind; a field added to bind
        // needs a matching line.
        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
    }
}
