/*
 * Binds the photo list screen's title, back row, list and status bar placeholder. It sends clicks
 * on the back row and on the rl_selected view to the activity's onClick. unbind clears the four
 * stored fields after the base class has cleared its own.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        View view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rl_photo_list, "field 'recyclerView'"), R.id.rl_photo_list, "field 'recyclerView'");
        // The status bar placeholder is a plain View, so it is stored directly without a cast.
        target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // rl_selected only gets a listener and is not stored in a field, so unbind has nothing to
        // clear for it.
        View view2 = finder.findRequiredView(source, R.id.rl_selected, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The click listeners stay on the views; only the field references are cleared.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.recyclerView = null;
        target.mFakeStatusBar = null;
    }
}
