/*
 * Binds AccountActivity's title, phone number, bind-state and unbind-state texts and fake status
 * bar, and sends clicks from four views to onClick through ButterKnife. tv_bindState is both a
 * stored field and a click source, while back, change-phone and off only receive clicks. unbind
 * nulls all five fields but leaves the listeners in place.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // BaseActivity's bindings run first, so its fields are in place before these are added.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tv_phoneNum'");
        target.tv_phoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tv_phoneNum'");
        // The description names both the field and the method, so the error raised for a missing
        // view mentions both uses.
        view = finder.findRequiredView(source, R.id.tv_bindState, "field 'tv_bindState' and method 'onClick'");
        target.tv_bindState = finder.castView(view, R.id.tv_bindState, "field 'tv_bindState'");
        // The listener sits on the same view just stored in tv_bindState, so when
        // setWeChatBound(false) makes that text GONE, its click target goes too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_unbindState, "field 'tv_unbindState'");
        target.tv_unbindState = finder.castView(view, R.id.tv_unbindState, "field 'tv_unbindState'");
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        // Each DebouncingOnClickListener ignores repeat clicks until its reset runs on the main
        // thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_changePhone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_off, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvTitle = null;
        target.tv_phoneNum = null;
        target.tv_bindState = null;
        target.tv_unbindState = null;
        target.mFakeStatusBar = null;
    }
}
