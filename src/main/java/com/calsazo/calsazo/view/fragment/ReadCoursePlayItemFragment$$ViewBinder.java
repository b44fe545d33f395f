/*
 * Binds the play-item fragment's views after the base fragment's bindings. It finds each required
 * view in the source, stores the play image and six two-element view lists on the target, and
 * sends clicks on both item rows to target.onClick. Each list is built in id order: suffix 1 then
 * 2, or 11 then 22 for the default durations. Index 0 is therefore the first item and index 1 the
 * second, which is the indexing the fragment depends on. Unbinding clears the same fields.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ReadCoursePlayItemFragment$$ViewBinder<T extends ReadCoursePlayItemFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Base bindings run first, so the fragment's inherited fields are set before its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.rlItem1, "method 'onClick'");
    // The row is held only in a local, so unbind has nothing to clear for it. The debouncing
    // listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlItem2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivStatus = Finder.listOf(finder.findRequiredView(source, R.id.ivStatus1, "field 'ivStatus'"), finder.findRequiredView(source, R.id.ivStatus2, "field 'ivStatus'"));
    target.tvTitles = Finder.listOf(finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitles'"), finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitles'"));
    target.playSeekBars = Finder.listOf(finder.findRequiredView(source, R.id.playSeekBar1, "field 'playSeekBars'"), finder.findRequiredView(source, R.id.playSeekBar2, "field 'playSeekBars'"));
    target.tvProgress = Finder.listOf(finder.findRequiredView(source, R.id.tvProgress1, "field 'tvProgress'"), finder.findRequiredView(source, R.id.tvProgress2, "field 'tvProgress'"));
    target.tvDurations = Finder.listOf(finder.findRequiredView(source, R.id.tvDuration1, "field 'tvDurations'"), finder.findRequiredView(source, R.id.tvDuration2, "field 'tvDurations'"));
    target.tvDurationDefauts = Finder.listOf(finder.findRequiredView(source, R.id.tvDuration11, "field 'tvDurationDefauts'"), finder.findRequiredView(source, R.id.tvDuration22, "field 'tvDurationDefauts'"));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivPlay = null;
    target.ivStatus = null;
    target.tvTitles = null;
    target.playSeekBars = null;
    target.tvProgress = null;
    target.tvDurations = null;
    target.tvDurationDefauts = null;
  }
}
