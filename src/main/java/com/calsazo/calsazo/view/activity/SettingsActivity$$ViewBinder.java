/*
 * Wires SettingsActivity's layout views into its fields and sends their clicks to its single
 * onClick(View) handler. bind first lets the base binder attach its own views. It then finds each
 * view by id in source, casts it to the field's type and stores it on target. Clickable views get
 * a debouncing listener that passes the clicked view on, so onClick can branch on its id. unbind
 * undoes only the field assignments, so bind must run before any field is read and the fields are
 * null again after unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suke.widget.SwitchButton;
import com.calsazo.calsazo.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the views declared in BaseActivity are bound before this
    // class's own; unbind keeps the same order.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws with the quoted description when the id is not in source, and
    // castView throws with it when the view is not the field's type. A layout missing any of these
    // ids therefore fails at bind time instead of later as a null field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvToggleLeft = finder.castView(finder.findRequiredView(source, R.id.tvToggleLeft, "field 'tvToggleLeft'"), R.id.tvToggleLeft, "field 'tvToggleLeft'");
    target.tvToggleRight = finder.castView(finder.findRequiredView(source, R.id.tvToggleRight, "field 'tvToggleRight'"), R.id.tvToggleRight, "field 'tvToggleRight'");
    // The found view is kept in view so that one object gets both the field assignment and the
    // click listener; the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.rlToggle, "field 'rlToggle' and method 'onClick'");
    target.rlToggle = finder.castView(view, R.id.rlToggle, "field 'rlToggle'");
    // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
    // thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvToggleDes, "field 'tvToggleDes' and method 'onClick'");
    target.tvToggleDes = finder.castView(view, R.id.tvToggleDes, "field 'tvToggleDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFlagDes = finder.castView(finder.findRequiredView(source, R.id.ivFlagDes, "field 'ivFlagDes'"), R.id.ivFlagDes, "field 'ivFlagDes'");
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tvLoginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = finder.castView(view, R.id.tvLoginout, "field 'tvLoginout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored with no cast, since the field is declared as a plain View.
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.sbVideo = finder.castView(finder.findRequiredView(source, R.id.sbVideo, "field 'sbVideo'"), R.id.sbVideo, "field 'sbVideo'");
    target.sbDownload = finder.castView(finder.findRequiredView(source, R.id.sbDownload, "field 'sbDownload'"), R.id.sbDownload, "field 'sbDownload'");
    target.sbPersonalization = finder.castView(finder.findRequiredView(source, R.id.sbPersonalization, "field 'sbPersonalization'"), R.id.sbPersonalization, "field 'sbPersonalization'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    // From here on, views are bound for clicks only: they have no field, so unbind has nothing to
    // clear for them and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_accountdes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flagDes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAboutUs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mobileNet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wifi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_timeControl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, after the base binder clears its own, so the activity
   * holds no view references once unbound; click listeners are not removed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.tvToggleLeft = null;
    target.tvToggleRight = null;
    target.rlToggle = null;
    target.tvToggleDes = null;
    target.ivFlagDes = null;
    target.tvVersion = null;
    target.tvLoginout = null;
    target.mFakeStatusBar = null;
    target.sbVideo = null;
    target.sbDownload = null;
    target.sbPersonalization = null;
    target.tvTime = null;
  }
}
