/*
 * Binds the views of ChangePhoneActivity to its fields: phone and code inputs, the area toggle,
 * the code-request button, the visible area label, two hidden area views and the status-bar
 * placeholder. It also routes taps on the area toggle, the code-request button, the
 * check-new-phone view and the back view to the one onClick, which switches on the view id. The
 * base binder runs first. unbind clears every field set here, but the listeners stay on the views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // toggleArea is both a field and a click source, so the same found view is cast into the field
    // and also given a debouncing listener.
    view = finder.findRequiredView(source, R.id.toggleArea, "field 'toggleArea' and method 'onClick'");
    target.toggleArea = finder.castView(view, R.id.toggleArea, "field 'toggleArea'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // tvAuthCode is bound the same way. The activity later changes this button's text and
    // clickability during the code countdown.
    view = finder.findRequiredView(source, R.id.tvAuthCode, "field 'tvAuthCode' and method 'onClick'");
    target.tvAuthCode = finder.castView(view, R.id.tvAuthCode, "field 'tvAuthCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.areaCode, "field 'areaCode'");
    target.areaCode = finder.castView(view, R.id.areaCode, "field 'areaCode'");
    // The hidden area views are required like the visible ones. A layout without them makes bind
    // throw rather than leave the fields null.
    view = finder.findRequiredView(source, R.id.areaCodeHidden, "field 'areaCodeHidden'");
    target.areaCodeHidden = finder.castView(view, R.id.areaCodeHidden, "field 'areaCodeHidden'");
    view = finder.findRequiredView(source, R.id.areaNameHidden, "field 'areaNameHidden'");
    target.areaNameHidden = finder.castView(view, R.id.areaNameHidden, "field 'areaNameHidden'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // tv_checkNewPhone and rlBack get listeners only, with no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_checkNewPhone, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first, then this class's eight fields. Any view-touching callback
    // that runs after this point sees null.
    super.unbind(target);
    target.etPhone = null;
    target.etCode = null;
    target.toggleArea = null;
    target.tvAuthCode = null;
    target.areaCode = null;
    target.areaCodeHidden = null;
    target.areaNameHidden = null;
    target.mFakeStatusBar = null;
  }
}
