/*
 * Binds the views of a PersonalFragmentList to its fields and attaches click handlers, all of
 * which forward to the fragment's single onClick. bind runs the BaseFragment binding first. It
 * then looks up each id with findRequiredView, casts the ones kept in fields to the field's type,
 * and gives every clickable view a DebouncingOnClickListener. unbind first runs the superclass
 * unbind. It then nulls the same fields that bind assigned, so the fragment keeps no view
 * references after its views are gone. Some views are only clickable, so they are looked up but
 * never stored in a field.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.EnterItemLayout;
import com.calsazo.calsazo.widget.MyReboundScrollView;
import com.calsazo.calsazo.widget.MyRelativeLayout;

/**
 * The type bound on T ties every field assignment below to the fields PersonalFragmentList
 * declares, so a renamed or retyped field fails to compile here.
 */
public class PersonalFragmentList$$ViewBinder<T extends com.calsazo.calsazo.view.fragment.PersonalFragmentList> extends com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * The description strings name the field and method for the failure message that
   * findRequiredView or castView produces when an id is missing from the layout or has the wrong
   * view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass bindings are made before these, so anything BaseFragment binds is already in
    // place when the fields here are set.
    super.bind(finder, target, source);

    View view;
    // A view that is both a field and a click target is looked up once, and the same reference is
    // used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg' and method 'onClick'");
    target.ivUserImg = finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
    // The debouncing listener lets a quick double tap reach onClick only once, so one tap does not
    // start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onClick must tell the items apart by
        // view id.
        target.onClick(p0);
      }
    });
    // Views that are display-only are looked up and cast in one expression, and they get no
    // listener.
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvToLogin, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = finder.castView(view, R.id.tvToLogin, "field 'tvToLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tvVipStatus, "field 'tvVipStatus' and method 'onClick'");
    target.tvVipStatus = finder.castView(view, R.id.tvVipStatus, "field 'tvVipStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipDate = finder.castView(finder.findRequiredView(source, R.id.tvVipDate, "field 'tvVipDate'"), R.id.tvVipDate, "field 'tvVipDate'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.ivVip, "field 'ivVip'"), R.id.ivVip, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.itemReader, "field 'itemReader' and method 'onClick'");
    target.itemReader = finder.castView(view, R.id.itemReader, "field 'itemReader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemCoupon, "field 'itemCoupon' and method 'onClick'");
    target.itemCoupon = finder.castView(view, R.id.itemCoupon, "field 'itemCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemMsg, "field 'itemMsg' and method 'onClick'");
    target.itemMsg = finder.castView(view, R.id.itemMsg, "field 'itemMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemTask, "field 'itemTask' and method 'onClick'");
    target.itemTask = finder.castView(view, R.id.itemTask, "field 'itemTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemControl, "field 'itemControl' and method 'onClick'");
    target.itemControl = finder.castView(view, R.id.itemControl, "field 'itemControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'"), R.id.mScrollView, "field 'mScrollView'");
    target.llBaby = finder.castView(finder.findRequiredView(source, R.id.llBaby, "field 'llBaby'"), R.id.llBaby, "field 'llBaby'");
    target.babyView = finder.castView(finder.findRequiredView(source, R.id.babyView, "field 'babyView'"), R.id.babyView, "field 'babyView'");
    // headerBg is declared as a plain View, so the looked-up view is stored without a cast.
    target.headerBg = finder.findRequiredView(source, R.id.headerBg, "field 'headerBg'");
    // From here on, the views only need click handling: each is found so that a listener can be
    // attached, but it is not kept on the fragment.
    view = finder.findRequiredView(source, R.id.tvCalendar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlHistory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFavor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemInvite, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemIntegral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemMyCollected, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemDownLoad, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemRights, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemSettings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemHelp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemRedeemCode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemScan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vLeft and vRight are handled the same way as the other click-only views, and onClick maps
    // them to opposite page directions.
    view = finder.findRequiredView(source, R.id.vLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vRight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This is meant to be called after bind, and the superclass unbind runs first, the reverse of
   * the order in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields are cleared. The listeners stay attached to the views, and the click-only views
    // need no clearing because nothing here references them.
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvToLogin = null;
    target.viewPager = null;
    target.tvVipStatus = null;
    target.tvVipDate = null;
    target.mRecyclerView = null;
    target.ivVip = null;
    target.itemReader = null;
    target.itemCoupon = null;
    target.itemMsg = null;
    target.itemTask = null;
    target.itemControl = null;
    target.mScrollView = null;
    target.llBaby = null;
    target.babyView = null;
    target.headerBg = null;
  }
}
