/*
 * Wires SearchActivity's layout views into its fields and attaches click forwarding, then clears
 * those fields again. bind first lets the base binder fill the inherited fields, then looks up
 * each view by id, casts it to the field's type and stores it. Four of the views also get a
 * debouncing listener that calls target.onClick with the clicked view. unbind mirrors this,
 * nulling the same fields after the base class has cleared its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it and call into it later, when
   * a view is clicked.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field from the description string when the
    // id is absent, so every one of these views must exist in the layout; castView likewise fails
    // if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'rl_edit'");
    target.rl_edit = finder.castView(view, R.id.rl_edit, "field 'rl_edit'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.ll_search_result, "field 'll_search_result'");
    target.ll_search_result = finder.castView(view, R.id.ll_search_result, "field 'll_search_result'");
    view = finder.findRequiredView(source, R.id.rl_history_and_hot, "field 'rl_history_and_hot'");
    target.rl_history_and_hot = finder.castView(view, R.id.rl_history_and_hot, "field 'rl_history_and_hot'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.rv_result, "field 'rv_result'");
    target.rv_result = finder.castView(view, R.id.rv_result, "field 'rv_result'");
    view = finder.findRequiredView(source, R.id.fl_hot_search, "field 'fl_hot_search'");
    target.fl_hot_search = finder.castView(view, R.id.fl_hot_search, "field 'fl_hot_search'");
    view = finder.findRequiredView(source, R.id.fl_history_search, "field 'fl_history_search'");
    target.fl_history_search = finder.castView(view, R.id.fl_history_search, "field 'fl_history_search'");
    // This view is stored as a plain View with no cast, and its description mentions onClick
    // because a listener is attached right after.
    view = finder.findRequiredView(source, R.id.v_delate_history, "field 'v_delate_history' and method 'onClick'");
    target.v_delate_history = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // finished being handled, so a quick double tap calls onClick once; all four listeners forward
    // to the same target.onClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onClick'");
    target.rl_delete = finder.castView(view, R.id.rl_delete, "field 'rl_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_micphone, "field 'rl_micphone' and method 'onClick'");
    target.rl_micphone = finder.castView(view, R.id.rl_micphone, "field 'rl_micphone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
  }

  @Override public void unbind(T target) {
    // The base binder clears the inherited fields first; the nulls below drop the activity's
    // references to the views so they are not held after unbinding.
    super.unbind(target);

    target.rl_edit = null;
    target.et_content = null;
    target.ll_search_result = null;
    target.rl_history_and_hot = null;
    target.ll_history = null;
    target.bgLayout = null;
    target.rv_result = null;
    target.fl_hot_search = null;
    target.fl_history_search = null;
    target.v_delate_history = null;
    target.rl_nodata = null;
    target.tv_cancle = null;
    target.rl_delete = null;
    target.rl_micphone = null;
    target.mFakeStatusBar = null;
  }
}
