/*
 * Binds the advertisement screen's views after the base binder runs: it finds the countdown label
 * and ad image by id, stores them on the activity, and sends debounced taps on the label to the
 * activity's onClick. Unbind clears both references once the activity is done with them.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_timer_count, "field 'tv_timer_count' and method 'onClick'");
    target.tv_timer_count = finder.castView(view, R.id.tv_timer_count, "field 'tv_timer_count'");
    // DebouncingOnClickListener drops repeated taps in the same frame, so a fast double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick();
      }
    });
    target.img_ad = finder.castView(finder.findRequiredView(source, R.id.img_ad, "field 'img_ad'"), R.id.img_ad, "field 'img_ad'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_timer_count = null;
    target.img_ad = null;
  }
}
