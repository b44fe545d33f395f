/*
 * Binds the lesson screen's nine field views onto the target activity. It also gives the refresh,
 * back and play controls debounced click listeners that all forward to the activity's onClick.
 * Because findRequiredView fails on any missing id, the layout must contain every one of these
 * views. unbind nulls the nine field references but leaves the click listeners on the views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the base binder first binds whatever the base activity declares before the fields of
    // this screen.
    super.bind(finder, target, source);

    View view;
    target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.rlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
    target.tvLessonName = finder.castView((View) finder.findRequiredView(source, R.id.tvLessonName, "field 'tvLessonName'"), R.id.tvLessonName, "field 'tvLessonName'");
    target.tvProgress = finder.castView((View) finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'"), R.id.tvProgress, "field 'tvProgress'");
    target.tvDuration = finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
    // playSeekBar is cast to the field's declared type, the ExoPlayer DefaultTimeBar, so a
    // different widget under this id fails at bind time.
    target.playSeekBar = finder.castView((View) finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'"), R.id.playSeekBar, "field 'playSeekBar'");
    target.ivPlay = finder.castView((View) finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");
    target.rlBottom = finder.castView((View) finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'"), R.id.rlBottom, "field 'rlBottom'");
    view = (View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    // Debouncing drops repeated clicks in the same frame, which keeps a quick double tap on
    // refresh from calling presenter.refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlPlay, "method 'onClick'");
    // The listener goes on the rlPlay container, while ivPlay is bound only as a field whose image
    // the activity swaps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
    target.tvLessonName = null;
    target.tvProgress = null;
    target.tvDuration = null;
    target.playSeekBar = null;
    target.ivPlay = null;
    target.rlBottom = null;
  }
}
