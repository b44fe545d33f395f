/*
 * ButterKnife binder for BaseFragment that finds the required reload button and routes its taps
 * through a debouncing listener to reload.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import com.calsazo.calsazo.R;

public class BaseFragment$$ViewBinder<T extends com.calsazo.calsazo.view.fragment.BaseFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'reload'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.reload();
      }
    });
  }

  /**
   * Nothing to clear, because bind assigns no fields.
   */
  @Override
  public void unbind(T target) {
  }
}
