/*
 * Binds an OperateNoticeHolder to its layout by looking up four required ids and storing the views
 * in its fields, then clears those fields in unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$OperateNoticeHolder$$ViewBinder<T extends MainFirstGridAdapter.OperateNoticeHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each castView turns the found view into the field's declared type, and fails with the quoted
   * field name on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vMore, "field 'vMore'");
    target.vMore = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
  }

  /**
   * After this call the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vMore = null;
    target.tvTitle = null;
    target.ivTitle = null;
  }
}
