/*
 * Wires TimeControlActivity's annotated view fields to their layout views and sends clicks on the
 * back container to onViewClicked. bind must run before any field is used, and unbind clears the
 * same six fields after the base class has released its own.
 */
package com.calsazo.calsazo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;
import com.xw.repo.BubbleSeekBar;

public class TimeControlActivity$$ViewBinder<T extends TimeControlActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the inherited fields first, so this binder handles only the fields
        // that TimeControlActivity declares.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws an exception naming this field and method if the id is absent
        // from the layout, so a renamed id fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack' and method 'onViewClicked'");
        target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
        // The debouncing listener drops further clicks until the current one has been dispatched,
        // which is on top of the @SingleClick on the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.rlVideoName = finder.castView(finder.findRequiredView(source, R.id.rl_video_name, "field 'rlVideoName'"), R.id.rl_video_name, "field 'rlVideoName'");
        target.controlBg = finder.castView(finder.findRequiredView(source, R.id.controlBg, "field 'controlBg'"), R.id.controlBg, "field 'controlBg'");
        target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
        target.bubbleSeekBar = finder.castView(finder.findRequiredView(source, R.id.bubbleSeekBar, "field 'bubbleSeekBar'"), R.id.bubbleSeekBar, "field 'bubbleSeekBar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the references lets the views be released, so any code that runs after unbind
        // must expect these fields to be null.
        target.lvBack = null;
        target.tvTitle = null;
        target.rlVideoName = null;
        target.controlBg = null;
        target.rlRoot = null;
        target.bubbleSeekBar = null;
    }
}
