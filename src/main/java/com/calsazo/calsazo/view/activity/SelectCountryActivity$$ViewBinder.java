/*
 * Binds SelectCountryActivity's six views into its fields after the base binder runs, and clears
 * them again in unbind. The search box and the back icon also get debouncing listeners that
 * forward the clicked view to target.onViewClicked, which both of them share.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class SelectCountryActivity$$ViewBinder<T extends SelectCountryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView throws, naming the field in its message, when the id is missing from
    // the layout, so all six views are required.
    view = finder.findRequiredView(source, R.id.rv_pick, "field 'rvPick'");
    target.rvPick = finder.castView(view, R.id.rv_pick, "field 'rvPick'");
    view = finder.findRequiredView(source, R.id.side, "field 'side'");
    target.side = finder.castView(view, R.id.side, "field 'side'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap on
    // the search box or back icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.tv_letter, "field 'tvLetter'");
    view = finder.findRequiredView(source, R.id.iv_country_back, "field 'iv_country_back' and method 'onViewClicked'");
    target.iv_country_back = finder.castView(view, R.id.iv_country_back, "field 'iv_country_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvPick = null;
    target.side = null;
    target.etSearch = null;
    target.tvLetter = null;
    target.iv_country_back = null;
    target.mFakeStatusBar = null;
  }
}
