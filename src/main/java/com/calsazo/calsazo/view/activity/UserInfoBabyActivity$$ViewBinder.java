/*
 * Wires the baby-profile screen's views into UserInfoBabyActivity's fields and sends their clicks
 * to its one onClick handler. bind runs the parent binder, then finds each required view by id,
 * casts it into the typed field, and gives the clickable ones a debouncing listener that calls
 * target.onClick. unbind runs the parent's unbind and then nulls the same fields.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class UserInfoBabyActivity$$ViewBinder<T extends UserInfoBabyActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The parent binder runs first so inherited views are bound before these. The single local view
   * is reused, so each listener must be attached before view is reassigned to the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'");
    target.ivUserImg = finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
    // ivClear and tvGender are stored in a field and also get a listener. Every listener here
    // debounces rapid repeat clicks and forwards to the same target.onClick, which tells the views
    // apart by id.
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onClick'");
    target.tvGender = finder.castView(view, R.id.tvGender, "field 'tvGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mFakeStatusBar is declared as a plain View, so the found view is assigned directly with no
    // castView.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.tvBirthdayShow, "field 'tvBirthdayShow'");
    target.tvBirthdayShow = finder.castView(view, R.id.tvBirthdayShow, "field 'tvBirthdayShow'");
    // rlBack, rlUserImg and rlBirthday get only a listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUserImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBirthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field that bind set. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.etNickName = null;
    target.ivUserImg = null;
    target.ivClear = null;
    target.tvBirthday = null;
    target.tvGender = null;
    target.mFakeStatusBar = null;
    target.tvBirthdayShow = null;
  }
}
