/*
 * Connects ParentClassBehaviorFragment's eight view fields to its layout and gives tvRefresh a
 * debounced click listener that calls the fragment's onClick. unbind later nulls those eight
 * fields, which is why the fragment's delayed refresh code checks bgLayout for null before using
 * it.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ParentClassBehaviorFragment$$ViewBinder<T extends com.calsazo.calsazo.view.fragment.ParentClassBehaviorFragment> extends com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each field goes through findRequiredView and castView, so a missing id or a view of the
    // wrong type fails during bind, with the quoted field name in the message.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.bgLayout = finder.castView(finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
    target.categoryTabs = finder.castView(finder.findRequiredView(source, R.id.categoryTabs, "field 'categoryTabs'"), R.id.categoryTabs, "field 'categoryTabs'");
    target.categoryVP = finder.castView(finder.findRequiredView(source, R.id.categoryVP, "field 'categoryVP'"), R.id.categoryVP, "field 'categoryVP'");
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.appBar, "field 'appBar'"), R.id.appBar, "field 'appBar'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // tvRefresh is bound only to onClick and has no field, so unbind never touches it.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calls the BaseFragment binder before clearing fields, just as bind does before setting them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
    target.categoryTabs = null;
    target.categoryVP = null;
    target.appBar = null;
    target.toolbar = null;
  }
}
