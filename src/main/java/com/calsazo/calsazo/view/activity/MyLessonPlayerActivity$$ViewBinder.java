/*
 * Looks up the lesson_video_player view in the bound source and stores it in the activity's player
 * field, after the base binder has run; unbind runs the base unbind first and then clears that
 * field.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MyLessonPlayerActivity$$ViewBinder<T extends MyLessonPlayerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lesson_video_player, "field 'player'");
    target.player = finder.castView(view, R.id.lesson_video_player, "field 'player'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.player = null;
  }
}
