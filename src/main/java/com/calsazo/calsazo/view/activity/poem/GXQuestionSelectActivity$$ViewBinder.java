/*
 * Attaches the select question screen's views to the activity's fields and routes their clicks,
 * after the base activity's binder has bound its own views. bind looks up each view by id, casts
 * it to the field's type and assigns it. The back button, the detail and next buttons and the
 * sound icon also get listeners that forward to onViewClicked. unbind nulls the same nine fields
 * so the activity no longer holds views once it is torn down.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class GXQuestionSelectActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.poem.GXQuestionSelectActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so views the base activity needs are attached before this
    // screen's fields.
    super.bind(finder, target, source);

    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails binding with
    // an error naming the field rather than leaving it null.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
    // castView checks the view against the field's declared type, and its description string names
    // the field if the cast fails.
    target.ivQuestionArea = finder.castView(finder.findRequiredView(source, R.id.iv_question_area, "field 'ivQuestionArea'"), R.id.iv_question_area, "field 'ivQuestionArea'");
    target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    // Every click listener is a DebouncingOnClickListener, which drops a second click that arrives
    // before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // All four clickable views share one handler, so onViewClicked must tell them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
    target.ivPlaySound = finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are nulled here; super.unbind clears the base activity's fields.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.ivQuestionArea = null;
    target.tvQuestion = null;
    target.llContent = null;
    target.btnDetail = null;
    target.btnNext = null;
    target.ivPlaySound = null;
  }
}
