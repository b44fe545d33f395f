/*
 * Connects VipViewPagerActivity's annotated fields and click handler to the views of an inflated
 * layout. bind first lets the BaseActivity binder fill the inherited fields. It then looks up each
 * required id, casts it to the field's type and stores it. tvBuy and rlBack also get click
 * listeners that forward to target.onClick. unbind clears the same fields after the base binder
 * has cleared its own, so the fields are usable only between bind and unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

// Generated code from Butter Knife. Do not modify!
public class VipViewPagerActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.VipViewPagerActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
  /**
   * finder hides where the views are looked up, and source is the object searched; target is final
   * so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted description, if the id is absent from the layout,
    // so every view listed here must exist; castView reports a type mismatch using that same text.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // The field is declared as a plain View, so no cast is needed.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tvSuitDes1, "field 'tvSuitDes1'");
    target.tvSuitDes1 = finder.castView(view, R.id.tvSuitDes1, "field 'tvSuitDes1'");
    view = finder.findRequiredView(source, R.id.tvSuitDes2, "field 'tvSuitDes2'");
    target.tvSuitDes2 = finder.castView(view, R.id.tvSuitDes2, "field 'tvSuitDes2'");
    view = finder.findRequiredView(source, R.id.tvSuitDes3, "field 'tvSuitDes3'");
    target.tvSuitDes3 = finder.castView(view, R.id.tvSuitDes3, "field 'tvSuitDes3'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.tvHUibenLabel, "field 'tvHUibenLabel'");
    target.tvHUibenLabel = finder.castView(view, R.id.tvHUibenLabel, "field 'tvHUibenLabel'");
    view = finder.findRequiredView(source, R.id.tvHUibenLabelDes, "field 'tvHUibenLabelDes'");
    target.tvHUibenLabelDes = finder.castView(view, R.id.tvHUibenLabelDes, "field 'tvHUibenLabelDes'");
    view = finder.findRequiredView(source, R.id.tvWenxueLabel, "field 'tvWenxueLabel'");
    target.tvWenxueLabel = finder.castView(view, R.id.tvWenxueLabel, "field 'tvWenxueLabel'");
    view = finder.findRequiredView(source, R.id.tvWenxueLabelDes, "field 'tvWenxueLabelDes'");
    target.tvWenxueLabelDes = finder.castView(view, R.id.tvWenxueLabelDes, "field 'tvWenxueLabelDes'");
    view = finder.findRequiredView(source, R.id.ivYellow1, "field 'ivYellow1'");
    target.ivYellow1 = finder.castView(view, R.id.ivYellow1, "field 'ivYellow1'");
    view = finder.findRequiredView(source, R.id.ivYellow3, "field 'ivYellow3'");
    target.ivYellow3 = finder.castView(view, R.id.ivYellow3, "field 'ivYellow3'");
    view = finder.findRequiredView(source, R.id.rlViewPager, "field 'rlViewPager'");
    target.rlViewPager = finder.castView(view, R.id.rlViewPager, "field 'rlViewPager'");
    // One lookup serves both the tvBuy field and its click binding, hence the combined
    // description.
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    // The debouncing listener drops further clicks that arrive before the main thread has finished
    // the current one, so a quick double tap on buy reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // rlBack has no field; it is looked up only to attach the listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling each field drops the activity's references to its views; any later access to them
   * would throw a NullPointerException, so this must run only once the views are no longer used.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.mFakeStatusBar = null;
    target.viewPager = null;
    target.tvSuitDes1 = null;
    target.tvSuitDes2 = null;
    target.tvSuitDes3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvHUibenLabel = null;
    target.tvHUibenLabelDes = null;
    target.tvWenxueLabel = null;
    target.tvWenxueLabelDes = null;
    target.ivYellow1 = null;
    target.ivYellow3 = null;
    target.rlViewPager = null;
    target.tvBuy = null;
    target.tvDate = null;
  }
}
