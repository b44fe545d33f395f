/*
 * Binds DubPlayerActivity's player, list, tab strip, pager, record panel and overlay views into
 * its fields, after the base binder has run. Clicks on tvFloat, vBackBg and vClose go to the
 * activity's onClick through debouncing listeners. unbind nulls the nine fields that bind set.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;
import com.calsazo.calsazo.widget.DubPlayer;

public class DubPlayerActivity$$ViewBinder<T extends DubPlayerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the base activity's fields before this screen's fields are bound.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.dubPlayer, "field 'dubPlayer'");
    // castView checks the view against the field's type, and a mismatch fails with the given
    // description, for example when the layout's dubPlayer is not a DubPlayer.
    target.dubPlayer = finder.castView(view, R.id.dubPlayer, "field 'dubPlayer'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vWhiteBg, "field 'vWhiteBg'");
    target.vWhiteBg = view;
    view = finder.findRequiredView(source, R.id.gNetWork, "field 'gNetWork'");
    // gNetWork is a ConstraintLayout Group, so the activity shows or hides every view it
    // references in one call.
    target.gNetWork = finder.castView(view, R.id.gNetWork, "field 'gNetWork'");
    // tvFloat is both a field and a click source, so it is bound and given a listener.
    view = finder.findRequiredView(source, R.id.tvFloat, "field 'tvFloat' and method 'onClick'");
    target.tvFloat = finder.castView(view, R.id.tvFloat, "field 'tvFloat'");
    // Debouncing means a second quick tap is ignored until the debounce from the first one has
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vpTab, "field 'vpTab'");
    target.vpTab = finder.castView(view, R.id.vpTab, "field 'vpTab'");
    view = finder.findRequiredView(source, R.id.fWhiteRecord, "field 'fWhiteRecord'");
    target.fWhiteRecord = finder.castView(view, R.id.fWhiteRecord, "field 'fWhiteRecord'");
    // vBackBg and vClose are only click targets and have no fields, so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.vBackBg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are nulled here, and the listeners stay attached to the views.
    super.unbind(target);
    target.mFakeStatusBar = null;
    target.dubPlayer = null;
    target.mRecyclerView = null;
    target.vWhiteBg = null;
    target.gNetWork = null;
    target.tvFloat = null;
    target.tabs = null;
    target.vpTab = null;
    target.fWhiteRecord = null;
  }
}
