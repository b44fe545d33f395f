/*
 * Assigns MyBoughtActivity's back area, title, top bar, list and empty-state group from the layout
 * after the parent binder runs. Debounced taps on the back area are routed to onViewClicked.
 * unbind clears the same five fields after the parent's unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class MyBoughtActivity$$ViewBinder<T extends MyBoughtActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // rlBack is both a field and a click target, so one lookup serves both, and the
        // description names each of them in the failure message if the id is missing.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rlTop, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // emptyGroup is a ConstraintLayout Group, so a visibility set on it in the activity
        // applies to every view it references.
        view = finder.findRequiredView(source, R.id.emptyGroup, "field 'emptyGroup'");
        target.emptyGroup = finder.castView(view, R.id.emptyGroup, "field 'emptyGroup'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rlBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.recyclerView = null;
        target.emptyGroup = null;
    }
}
