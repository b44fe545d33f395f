/*
 * Binds the views of MainFragment's layout into its fields and wires click handling, after the
 * base binder has done the same for the inherited fields. bind looks up each id in source, casts
 * the view to the field's type and stores it; six ids also get a debouncing click listener that
 * forwards to target.onClick, which dispatches by view id. unbind clears the fields again, so bind
 * must run before any field is read.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class MainFragment$$ViewBinder<T extends MainFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Reused for each view that needs both a field and a click listener, so the listener is
    // attached to the same instance that was stored in the field.
    View view;
    target.tabIndicators = finder.castView(finder.findRequiredView(source, R.id.tabIndicators, "field 'tabIndicators'"), R.id.tabIndicators, "field 'tabIndicators'");
    target.categoryVP = finder.castView(finder.findRequiredView(source, R.id.categoryVP, "field 'categoryVP'"), R.id.categoryVP, "field 'categoryVP'");
    target.tvCondition = finder.castView(finder.findRequiredView(source, R.id.tvCondition, "field 'tvCondition'"), R.id.tvCondition, "field 'tvCondition'");
    target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"), R.id.tvSearch, "field 'tvSearch'");
    target.ivVoice = finder.castView(finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'"), R.id.ivVoice, "field 'ivVoice'");
    target.topView = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ivCondition = finder.castView(finder.findRequiredView(source, R.id.ivCondition, "field 'ivCondition'"), R.id.ivCondition, "field 'ivCondition'");
    target.ivToLeft1 = finder.castView(finder.findRequiredView(source, R.id.iv_to_left_1, "field 'ivToLeft1'"), R.id.iv_to_left_1, "field 'ivToLeft1'");
    target.ivGif = finder.castView(finder.findRequiredView(source, R.id.ivGif, "field 'ivGif'"), R.id.ivGif, "field 'ivGif'");
    view = finder.findRequiredView(source, R.id.rtvOK, "field 'rtvOK' and method 'onClick'");
    target.rtvOK = finder.castView(view, R.id.rtvOK, "field 'rtvOK'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on rtvOK
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFrame, "field 'rlFrame' and method 'onClick'");
    target.rlFrame = finder.castView(view, R.id.rlFrame, "field 'rlFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
    target.ivConditionInner = finder.castView(finder.findRequiredView(source, R.id.ivConditionInner, "field 'ivConditionInner'"), R.id.ivConditionInner, "field 'ivConditionInner'");
    view = finder.findRequiredView(source, R.id.vSearchBg, "field 'vSearchBg' and method 'onClick'");
    target.vSearchBg = finder.castView(view, R.id.vSearchBg, "field 'vSearchBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three ids have no field; only a listener is attached, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.vConditionTouchBound, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vVoice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fourteen fields bound above after the base class clears its own; the listeners set
   * in bind are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tabIndicators = null;
    target.categoryVP = null;
    target.tvCondition = null;
    target.tvSearch = null;
    target.ivVoice = null;
    target.topView = null;
    target.ivCondition = null;
    target.ivToLeft1 = null;
    target.ivGif = null;
    target.rtvOK = null;
    target.rlFrame = null;
    target.rlEmpty = null;
    target.ivConditionInner = null;
    target.vSearchBg = null;
  }
}
