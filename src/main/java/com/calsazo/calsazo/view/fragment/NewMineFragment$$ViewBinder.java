/*
 * Wires the views of a NewMineFragment layout to the fragment's fields and click handler, and
 * clears those fields again. bind calls the BaseFragment binder first. It then looks up each view
 * by id in source, stores most of them on target, and attaches debouncing listeners that forward
 * every click, with the clicked view, to the single target.onClick. unbind undoes only the field
 * assignments, so it pairs with an earlier bind on the same target.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

/**
 * Parameterized on T so the same binding steps apply to NewMineFragment or any subclass of it,
 * with the BaseFragment binder's steps chained in through the super calls.
 */
public class NewMineFragment$$ViewBinder<T extends com.calsazo.calsazo.view.fragment.NewMineFragment> extends com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView throws with the quoted description if the id
   * is absent from source. A layout missing any of these ids therefore fails at bind time rather
   * than leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the BaseFragment binder before this class's own bindings; unbind keeps the same order.
    super.bind(finder, target, source);

    // One scratch variable is reused for each view that needs both a field and a listener, so the
    // listener goes on the exact view that was just stored.
    View view;
    // headerBg and vHeader are assigned the found View without castView. The other fields go
    // through castView, which throws an error naming the field when the view's type does not match
    // the field's type.
    target.headerBg = finder.findRequiredView(source, R.id.headerBg, "field 'headerBg'");
    target.vHeader = finder.findRequiredView(source, R.id.vHeader, "field 'vHeader'");
    target.itemMsgRedPoint = finder.castView(finder.findRequiredView(source, R.id.itemMsgRedPoint, "field 'itemMsgRedPoint'"), R.id.itemMsgRedPoint, "field 'itemMsgRedPoint'");
    // When a view backs both a field and onClick, the description names both, so a missing id
    // reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg' and method 'onClick'");
    target.ivUserImg = finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
    // ButterKnife's DebouncingOnClickListener shares its enabled state across all its instances.
    // After one click it ignores further clicks on any of these views until the main thread
    // re-enables them, so two items tapped almost together yield one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners delegate to the same target.onClick with the clicked view, so any
        // clickable item added here must also be handled there by its id.
        target.onClick(p0);
      }
    });
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.ivVip, "field 'ivVip'"), R.id.ivVip, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.tvToLogin, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = finder.castView(view, R.id.tvToLogin, "field 'tvToLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnLoginNotice = finder.castView(finder.findRequiredView(source, R.id.tvUnLoginNotice, "field 'tvUnLoginNotice'"), R.id.tvUnLoginNotice, "field 'tvUnLoginNotice'");
    target.unLoginGroup = finder.castView(finder.findRequiredView(source, R.id.unLoginGroup, "field 'unLoginGroup'"), R.id.unLoginGroup, "field 'unLoginGroup'");
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone' and method 'onClick'");
    target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.llUserNameEditor, "field 'llUserNameEditor' and method 'onClick'");
    target.llUserNameEditor = finder.castView(view, R.id.llUserNameEditor, "field 'llUserNameEditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // unLoginGroup and loginGroup are stored only as fields; no listener is attached to either
    // group itself.
    target.loginGroup = finder.castView(finder.findRequiredView(source, R.id.loginGroup, "field 'loginGroup'"), R.id.loginGroup, "field 'loginGroup'");
    view = finder.findRequiredView(source, R.id.itemCoupon, "field 'itemCoupon' and method 'onClick'");
    target.itemCoupon = finder.castView(view, R.id.itemCoupon, "field 'itemCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemCouponRedPoint = finder.castView(finder.findRequiredView(source, R.id.itemCouponRedPoint, "field 'itemCouponRedPoint'"), R.id.itemCouponRedPoint, "field 'itemCouponRedPoint'");
    view = finder.findRequiredView(source, R.id.itemIntegral, "field 'itemIntegral' and method 'onClick'");
    target.itemIntegral = finder.castView(view, R.id.itemIntegral, "field 'itemIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemMyCollected, "field 'itemMyCollected' and method 'onClick'");
    target.itemMyCollected = finder.castView(view, R.id.itemMyCollected, "field 'itemMyCollected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemDownLoad, "field 'itemDownLoad' and method 'onClick'");
    target.itemDownLoad = finder.castView(view, R.id.itemDownLoad, "field 'itemDownLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCalendar, "field 'tvCalendar' and method 'onClick'");
    target.tvCalendar = finder.castView(view, R.id.tvCalendar, "field 'tvCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemInvite, "field 'itemInvite' and method 'onClick'");
    target.itemInvite = finder.castView(view, R.id.itemInvite, "field 'itemInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVipDate only gets a field, while tvVipStatus next to it is both stored and clickable.
    target.tvVipDate = finder.castView(finder.findRequiredView(source, R.id.tvVipDate, "field 'tvVipDate'"), R.id.tvVipDate, "field 'tvVipDate'");
    view = finder.findRequiredView(source, R.id.tvVipStatus, "field 'tvVipStatus' and method 'onClick'");
    target.tvVipStatus = finder.castView(view, R.id.tvVipStatus, "field 'tvVipStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mScrollView is field-only; it takes part in no click handling.
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'"), R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.itemReader, "field 'itemReader' and method 'onClick'");
    target.itemReader = finder.castView(view, R.id.itemReader, "field 'itemReader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemControl, "field 'itemControl' and method 'onClick'");
    target.itemControl = finder.castView(view, R.id.itemControl, "field 'itemControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemMyStudyPlan, "field 'itemMyStudyPlan' and method 'onClick'");
    target.itemMyStudyPlan = finder.castView(view, R.id.itemMyStudyPlan, "field 'itemMyStudyPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // itemMsg through itemScan are bound only to onClick. They get a listener but no field, so the
    // fragment cannot reach them later and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.itemMsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemSettings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemHelp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemRedeemCode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemScan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, 25 in all, in the same order. The click-only views are
   * skipped because they were never stored, and the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    // Calls the BaseFragment binder first, matching the order used in bind.
    super.unbind(target);

    // After these assignments, any code that reads these fields sees null, and the fragment no
    // longer reaches the old view hierarchy through them.
    target.headerBg = null;
    target.vHeader = null;
    target.itemMsgRedPoint = null;
    target.ivUserImg = null;
    target.ivVip = null;
    target.tvToLogin = null;
    target.tvUnLoginNotice = null;
    target.unLoginGroup = null;
    target.tvUserPhone = null;
    target.tvUserName = null;
    target.llUserNameEditor = null;
    target.loginGroup = null;
    target.itemCoupon = null;
    target.itemCouponRedPoint = null;
    target.itemIntegral = null;
    target.itemMyCollected = null;
    target.itemDownLoad = null;
    target.tvCalendar = null;
    target.itemInvite = null;
    target.tvVipDate = null;
    target.tvVipStatus = null;
    target.mScrollView = null;
    target.itemReader = null;
    target.itemControl = null;
    target.itemMyStudyPlan = null;
  }
}
