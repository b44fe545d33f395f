/*
 * Wires the favorites list fragment's views into its fields and routes their clicks to its
 * onClick, after the base binder has bound its own fields. bind looks up each id in the inflated
 * layout and casts it to the field's type, and attaches a debouncing listener to the three
 * clickable ids. unbind clears the same eight fields, so the fragment keeps no view references
 * after teardown.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class FavorItemFragment$$ViewBinder<T extends FavorItemFragment> extends BaseFragment$$ViewBinder<T> {

  /**
   * The base bind runs first, so inherited fields are set before this class's own. Each
   * findRequiredView fails with the quoted description if the layout lacks the id, so every id
   * used here must exist in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // One view object serves two roles: it is cast into tvAdd, and it is given a listener that
    // forwards to target.onClick, where the view id picks the action.
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivNodata = finder.castView((View) finder.findRequiredView(source, R.id.ivNodata, "field 'ivNodata'"), R.id.ivNodata, "field 'ivNodata'");
    target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
    target.rlEmptyNoNetWork = finder.castView((View) finder.findRequiredView(source, R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'"), R.id.rlEmptyNoNetWork, "field 'rlEmptyNoNetWork'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.tvCollectedNum = finder.castView((View) finder.findRequiredView(source, R.id.tvCollectedNum, "field 'tvCollectedNum'"), R.id.tvCollectedNum, "field 'tvCollectedNum'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tvRefresh gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears exactly the fields bind filled. Code that reads them later, such as a delayed task,
   * must handle null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvAdd = null;
    target.ivNodata = null;
    target.emptyLayout = null;
    target.rlEmptyNoNetWork = null;
    target.mRecyclerView = null;
    target.bgLayout = null;
    target.tvCollectedNum = null;
    target.cardView = null;
  }
}
