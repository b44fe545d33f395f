/*
 * Binds TopicBookListActivity's title, back button, fake status bar, refresh layout, list and
 * empty-state views. Clicks on both the back container and the refresh text go to the same
 * onClick. unbind clears the six fields after the base binder clears its own.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class TopicBookListActivity$$ViewBinder<T extends TopicBookListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // The local view is reused for each binding that also needs a click listener.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // There is no castView call here because the field is declared as a plain View.
        target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.bgLayout = finder.castView(finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        // tvRefresh has no field; only its click listener is installed, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, which tells the clicks apart by the view's
                // id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
    }
}
