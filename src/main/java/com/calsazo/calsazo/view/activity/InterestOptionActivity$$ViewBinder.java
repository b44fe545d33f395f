/*
 * Binds InterestOptionActivity's title, back button, FlowLayout of interest tags, create-plan
 * button and fake status bar, and nulls those fields on unbind. rlBack and tvCreatePlan get
 * debouncing listeners that both call target.onClick, which picks the action by view id. A missing
 * id or mismatched view type makes bind fail with the quoted field name.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class InterestOptionActivity$$ViewBinder<T extends InterestOptionActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the two anonymous listeners capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flInterests, "field 'flInterests'");
    target.flInterests = finder.castView(view, R.id.flInterests, "field 'flInterests'");
    view = finder.findRequiredView(source, R.id.tvCreatePlan, "field 'tvCreatePlan' and method 'onClick'");
    target.tvCreatePlan = finder.castView(view, R.id.tvCreatePlan, "field 'tvCreatePlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.flInterests = null;
    target.tvCreatePlan = null;
    target.mFakeStatusBar = null;
  }
}
