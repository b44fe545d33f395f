/*
 * Binds DownLoadActivity's title, operation button, tab strip, pager and status-bar placeholder
 * from the inflated layout after the base binder runs, and routes operation and back clicks to its
 * onClick. unbind nulls each field bound here.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;

public class DownLoadActivity$$ViewBinder<T extends DownLoadActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // A single lookup serves both the field and the click listener, so tvOperation and its handler
    // refer to the same view.
    view = finder.findRequiredView(source, R.id.tvOperation, "field 'tvOperation' and method 'onClick'");
    target.tvOperation = finder.castView(view, R.id.tvOperation, "field 'tvOperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.categoryTabs, "field 'categoryTabs'");
    target.categoryTabs = finder.castView(view, R.id.categoryTabs, "field 'categoryTabs'");
    view = finder.findRequiredView(source, R.id.categoryVP, "field 'categoryVP'");
    target.categoryVP = finder.castView(view, R.id.categoryVP, "field 'categoryVP'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // rlBack is looked up only to attach a listener, so it has no field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners set in bind stay on their views; only the activity's references are dropped here.
    target.tvTitle = null;
    target.tvOperation = null;
    target.categoryTabs = null;
    target.categoryVP = null;
    target.mFakeStatusBar = null;
  }
}
