/*
 * Connects ColumnSingleActivity's layout views to its fields and click handler through
 * ButterKnife, and clears them again. bind runs the base binder first. It then looks up each view
 * by id in source and casts it into its field, and it gives four views a debouncing listener that
 * forwards to target.onClick. unbind keeps the same base-first order and nulls every field that
 * bind set.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ColumnSingleActivity$$ViewBinder<T extends ColumnSingleActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings come first; this binder only adds the views that ColumnSingleActivity
    // itself declares.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is not in the bound layout,
    // so every id looked up here must exist there.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.rlTopType, "field 'rlTopType'");
    target.rlTopType = finder.castView(view, R.id.rlTopType, "field 'rlTopType'");
    // tvTimeType is both a field and a click source, so the view found once is cast into the field
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.tvTimeType, "field 'tvTimeType' and method 'onClick'");
    target.tvTimeType = finder.castView(view, R.id.tvTimeType, "field 'tvTimeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPlayNumType, "field 'tvPlayNumType' and method 'onClick'");
    target.tvPlayNumType = finder.castView(view, R.id.tvPlayNumType, "field 'tvPlayNumType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mFakeStatusBar is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // tvRefresh and rlBack have no fields; they are looked up only to attach listeners, and unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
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

    target.tvTitle = null;
    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
    target.rlTopType = null;
    target.tvTimeType = null;
    target.tvPlayNumType = null;
    target.mFakeStatusBar = null;
  }
}
