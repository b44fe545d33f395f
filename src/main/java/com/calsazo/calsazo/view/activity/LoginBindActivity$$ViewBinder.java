/*
 * Looks up each view of the phone-binding login layout, stores the ones the activity keeps as
 * fields, and sends taps on the auth-code, login, back and area-toggle views to the activity's
 * single onClick. The base binder runs first in both bind and unbind, so its own views are handled
 * before these. Every lookup is required, so a layout missing any of these ids fails during bind
 * with the quoted field or method description.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class LoginBindActivity$$ViewBinder<T extends LoginBindActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.etPhone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etCode = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        // Looked up once because this view is both a field and a click source, and the description
        // names both uses so a failure points at either.
        View authCodeView = (View)finder.findRequiredView(source, R.id.tvAuthCode, "field 'tvAuthCode' and method 'onClick'");
        target.tvAuthCode = (TextView)finder.castView(authCodeView, R.id.tvAuthCode, "field 'tvAuthCode'");
        // Each listener forwards to the same onClick, which picks its action by view id, and the
        // debouncing wrapper drops rapid repeat taps.
        authCodeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFakeStatusBar = (View)finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.areaCode = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.areaCode, "field 'areaCode'"), R.id.areaCode, "field 'areaCode'");
        target.areaCodeHidden = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.areaCodeHidden, "field 'areaCodeHidden'"), R.id.areaCodeHidden, "field 'areaCodeHidden'");
        target.areaNameHidden = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.areaNameHidden, "field 'areaNameHidden'"), R.id.areaNameHidden, "field 'areaNameHidden'");
        ((View)finder.findRequiredView(source, R.id.tv_login, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Views bound only for clicks, like this login view, get no field, so unbind has
            // nothing to clear for them.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.rlBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.toggleArea, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);
        // Clears exactly the fields assigned in bind, while the click listeners stay attached to
        // the views.
        target.etPhone = null;
        target.etCode = null;
        target.tvAuthCode = null;
        target.mFakeStatusBar = null;
        target.areaCode = null;
        target.areaCodeHidden = null;
        target.areaNameHidden = null;
    }
}
