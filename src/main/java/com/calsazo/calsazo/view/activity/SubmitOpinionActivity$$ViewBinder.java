/*
 * Connects the submit-opinion screen's views to the activity's fields and sends taps on the back
 * area and the submit button to its onClick. bind lets the parent binder attach its views first.
 * It then finds each required view in the source by id and casts it to the field's type, except
 * the fake status bar, which is stored as a plain View. unbind clears the parent's references
 * first and then nulls each field set here, so the activity stops holding these views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class SubmitOpinionActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.SubmitOpinionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // A debouncing listener wraps onClick, so a quick burst of taps does not trigger the action
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_200, "field 'tv_200'");
    target.tv_200 = finder.castView(view, R.id.tv_200, "field 'tv_200'");
    view = finder.findRequiredView(source, R.id.rv_answer_photos, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_answer_photos, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.et_input = null;
    target.tv_200 = null;
    target.mRecyclerView = null;
    target.tvSubmit = null;
  }
}
