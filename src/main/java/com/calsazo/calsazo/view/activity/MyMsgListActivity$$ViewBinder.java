/*
 * Binds MyMsgListActivity's views after the base binder has run. The title, notification count and
 * reply icon views, plus the fake status bar view, are stored in fields. The rlBack, rlNotify and
 * rlReply views get click listeners that forward to the activity's onClick. findRequiredView is
 * used for each id, so a layout missing any of them fails at bind time. unbind clears the four
 * stored fields.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class MyMsgListActivity$$ViewBinder<T extends MyMsgListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvNotifyNum, "field 'tvNotifyNum'");
    target.tvNotifyNum = finder.castView(view, R.id.tvNotifyNum, "field 'tvNotifyNum'");
    view = finder.findRequiredView(source, R.id.ivReply, "field 'ivReply'");
    target.ivReply = finder.castView(view, R.id.ivReply, "field 'ivReply'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been released, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlNotify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlReply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.tvNotifyNum = null;
    target.ivReply = null;
    target.mFakeStatusBar = null;
  }
}
