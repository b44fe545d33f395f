/*
 * Binds the age-and-gender screen's views to the activity after the base binder runs. Taps on the
 * boy row, girl row, skip and next views all go to the single onClick(View), which switches on the
 * view id. Each listener is a DebouncingOnClickListener, so repeated taps in the same frame are
 * dropped. Unbind nulls every field set here.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class AgeAndGenderOptionActivity$$ViewBinder<T extends AgeAndGenderOptionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Holds the found view for each id that needs both a field and a click listener, so the lookup
    // happens once for both.
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rlBack, "field 'rlBack'"), R.id.rlBack, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rlBoy, "field 'rlBoy' and method 'onClick'");
    target.rlBoy = finder.castView(view, R.id.rlBoy, "field 'rlBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlGirl, "field 'rlGirl' and method 'onClick'");
    target.rlGirl = finder.castView(view, R.id.rlGirl, "field 'rlGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.timepicker = finder.castView(finder.findRequiredView(source, R.id.timepicker, "field 'timepicker'"), R.id.timepicker, "field 'timepicker'");
    target.ivBoy = finder.castView(finder.findRequiredView(source, R.id.ivBoy, "field 'ivBoy'"), R.id.ivBoy, "field 'ivBoy'");
    target.ivGirl = finder.castView(finder.findRequiredView(source, R.id.ivGirl, "field 'ivGirl'"), R.id.ivGirl, "field 'ivGirl'");
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
    target.tv2 = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
    // Stored as a plain View, so no cast is needed.
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Skip and next get only a click listener and no field. findRequiredView still fails the bind
    // if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tvSkip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Skip and next have no fields, so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.rlBoy = null;
    target.rlGirl = null;
    target.timepicker = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tv1 = null;
    target.tv2 = null;
    target.mFakeStatusBar = null;
  }
}
