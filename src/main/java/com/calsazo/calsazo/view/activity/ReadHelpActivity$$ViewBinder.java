/*
 * Wires ReadHelpActivity's layout views into its fields and sends clicks on the back and share
 * areas to its onClick, then clears those fields on unbind. bind looks up each id with
 * findRequiredView, which fails when the view is absent from the layout, and castView assigns it
 * to the field of the matching type. unbind clears the same five fields after the superclass
 * unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;

public class ReadHelpActivity$$ViewBinder<T extends ReadHelpActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first so that views the base activity declares are bound
        // before this class's own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // The description names both the field and the method, so a missing rlBack is reported
        // against both uses.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.pbar_question, "field 'pbar'");
        target.pbar = finder.castView(view, R.id.pbar_question, "field 'pbar'");
        // mFakeStatusBar is held as a plain View, so no castView step is needed.
        target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // rl_share is bound only for its click listener, and no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.tvTitle = null;
        target.rlBack = null;
        target.mWebView = null;
        target.pbar = null;
        target.mFakeStatusBar = null;
    }
}
