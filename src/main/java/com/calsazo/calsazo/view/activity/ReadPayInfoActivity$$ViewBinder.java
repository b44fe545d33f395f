/*
 * Wires ReadPayInfoActivity's layout views into nine fields and sends clicks on the back area, the
 * confirm button and the share area to its onClick. bind runs the superclass binder first, then
 * uses findRequiredView for each id, which fails when a view is missing, and castView assigns it
 * to the field of the matching type. unbind clears the nine fields after the superclass unbind,
 * leaving the listeners on their views.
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

public class ReadPayInfoActivity$$ViewBinder<T extends ReadPayInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.pbar_question, "field 'pbar'");
        target.pbar = finder.castView(view, R.id.pbar_question, "field 'pbar'");
        // mFakeStatusBar is held as a plain View, so it is assigned straight from
        // findRequiredView.
        target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // rl_buttom is the purchase bar that showPayInfo shows or hides, and the four text fields
        // after it are the labels inside it.
        view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rl_buttom'");
        target.rl_buttom = finder.castView(view, R.id.rl_buttom, "field 'rl_buttom'");
        view = finder.findRequiredView(source, R.id.tv_sall_price, "field 'tv_sall_price'");
        target.tv_sall_price = finder.castView(view, R.id.tv_sall_price, "field 'tv_sall_price'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tv_vip_price'");
        target.tv_vip_price = finder.castView(view, R.id.tv_vip_price, "field 'tv_vip_price'");
        view = finder.findRequiredView(source, R.id.tv_completed_num, "field 'tv_completed_num'");
        target.tv_completed_num = finder.castView(view, R.id.tv_completed_num, "field 'tv_completed_num'");
        // rlBack, tv_sure and rl_share are bound only for their click listeners; no field keeps
        // them, so unbind does not clear them.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        // The superclass unbind runs before the fields here are cleared.
        super.unbind(target);
        target.tvTitle = null;
        target.mWebView = null;
        target.pbar = null;
        target.mFakeStatusBar = null;
        target.rl_buttom = null;
        target.tv_sall_price = null;
        target.tv_price = null;
        target.tv_vip_price = null;
        target.tv_completed_num = null;
    }
}
