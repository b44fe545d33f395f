/*
 * Binds GXCourseWorksItemFragment's views. bind first runs the base binder, then looks up five
 * required views by id, casts them into the fragment's fields and routes tvRefresh clicks to
 * onClick. unbind runs the base unbind and nulls the same five fields.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class GXCourseWorksItemFragment$$ViewBinder<T extends com.calsazo.calsazo.view.fragment.poem.GXCourseWorksItemFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView throws an exception naming the field when the id is missing from the
    // inflated layout, so the field is never left null by binding.
    target.bgLayout = finder.castView(finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
    target.ivEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    View view;
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the fields are cleared and the tvRefresh listener stays set, so the fragment stops
    // holding the views after unbind.
    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
