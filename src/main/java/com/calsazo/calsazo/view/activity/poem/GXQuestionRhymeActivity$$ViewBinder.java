/*
 * Attaches the rhyme question screen's views to the activity's fields and routes their clicks,
 * after the base activity's binder has bound its own views. bind looks up each view by id, casts
 * it to the field's type and stores it on the target; the back button and the sound icon also get
 * listeners that forward to onViewClicked. unbind clears the same fields so the activity holds no
 * views after unbinding.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class GXQuestionRhymeActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.poem.GXQuestionRhymeActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so views the base activity needs are attached before this
    // screen's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // missing field in that error.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'ivPlaySound' and method 'onViewClicked'");
    target.ivPlaySound = finder.castView(view, R.id.iv_sound, "field 'ivPlaySound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'");
    target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    target.rvGrids = finder.castView(finder.findRequiredView(source, R.id.rv_grids, "field 'rvGrids'"), R.id.rv_grids, "field 'rvGrids'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields this binder set are nulled here; super.unbind clears the base activity's fields.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.ivPlaySound = null;
    target.tvQuestion = null;
    target.rlContent = null;
    target.rvGrids = null;
  }
}
