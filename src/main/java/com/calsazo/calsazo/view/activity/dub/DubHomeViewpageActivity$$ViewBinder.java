/*
 * Binds DubHomeViewpageActivity's title, back, status-bar placeholder, tab strip, pager,
 * no-network panel and my-dub views into its fields, after the base binder has run. Clicks on the
 * back, my-dub and refresh views are routed to the activity's onClick through debouncing
 * listeners. unbind then nulls the seven fields that bind set.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class DubHomeViewpageActivity$$ViewBinder<T extends DubHomeViewpageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the base activity's fields are filled before this screen's
    // fields.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and its error message
    // carries the description text, which names the field and any method that needed the view.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // A DebouncingOnClickListener drops a click that comes before the debounce from an earlier
    // click has reset, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The placeholder is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
    target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
    view = finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    target.rlEmptyNoNetWork = finder.castView(view, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    view = finder.findRequiredView(source, R.id.tvMyDub, "field 'tvMyDub' and method 'onClick'");
    target.tvMyDub = finder.castView(view, R.id.tvMyDub, "field 'tvMyDub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh view gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared, and the click listeners stay on the views.
    super.unbind(target);
    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.tabs = null;
    target.vpTab = null;
    target.rlEmptyNoNetWork = null;
    target.tvMyDub = null;
  }
}
