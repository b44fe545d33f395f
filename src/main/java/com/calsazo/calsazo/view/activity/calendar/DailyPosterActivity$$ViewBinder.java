/*
 * ButterKnife view binder for DailyPosterActivity. After the base binder runs, it assigns the
 * status-bar spacer, back button, date toggle, list, refresh layout and network-error group from
 * required ids. It gives the back button, date toggle and refresh button debouncing listeners that
 * call onClick. unbind nulls every field it assigned.
 */
package com.calsazo.calsazo.view.activity.calendar;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class DailyPosterActivity$$ViewBinder<T extends DailyPosterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mVBack = (View) finder.findRequiredView(source, R.id.vBack, "field 'mVBack' and method 'onClick'");
    target.mVBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view;
    // tvShowDate is both a bound field and a click source, so one lookup serves the cast and the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tvShowDate, "field 'tvShowDate' and method 'onClick'");
    target.tvShowDate = finder.castView(view, R.id.tvShowDate, "field 'tvShowDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    // gNetWork is a ConstraintLayout Group, so one visibility change reaches every view it
    // references.
    target.gNetWork = finder.castView((View) finder.findRequiredView(source, R.id.gNetWork, "field 'gNetWork'"), R.id.gNetWork, "field 'gNetWork'");
    ((View) finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mFakeStatusBar = null;
    target.mVBack = null;
    target.tvShowDate = null;
    target.mRecyclerView = null;
    target.bgLayout = null;
    target.gNetWork = null;
  }
}
