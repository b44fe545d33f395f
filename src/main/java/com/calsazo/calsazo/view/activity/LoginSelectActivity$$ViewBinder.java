/*
 * Binds the views of the main login layout into LoginSelectActivity after the base binder has
 * bound its own. Taps on the country code, auth-code, agreement row, rlWx, cancel, protocol and
 * privacy views are routed to the activity's one onClick. Each lookup is required, so a layout
 * lacking any of these ids fails during bind with the quoted description. unbind reverses only the
 * field assignments and leaves the listeners in place.
 */
package com.calsazo.calsazo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class LoginSelectActivity$$ViewBinder<T extends LoginSelectActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.etPhone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        target.etCode = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
        // Found once and used as both field and click source, a pattern repeated below for
        // tvCountryCode and rlCheck.
        View authCodeView = (View)finder.findRequiredView(source, R.id.tvAuthCode, "field 'tvAuthCode' and method 'onClick'");
        target.tvAuthCode = (TextView)finder.castView(authCodeView, R.id.tvAuthCode, "field 'tvAuthCode'");
        // All listeners call the same onClick, which dispatches by view id, and the debouncing
        // wrapper drops rapid repeat taps.
        authCodeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View countryCodeView = (View)finder.findRequiredView(source, R.id.tvCountryCode, "field 'tvCountryCode' and method 'onClick'");
        target.tvCountryCode = (TextView)finder.castView(countryCodeView, R.id.tvCountryCode, "field 'tvCountryCode'");
        countryCodeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two hidden views hold the selected area code and name, which the activity's getters
        // read back.
        target.areaCodeHidden = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.areaCodeHidden, "field 'areaCodeHidden'"), R.id.areaCodeHidden, "field 'areaCodeHidden'");
        target.areaNameHidden = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.areaNameHidden, "field 'areaNameHidden'"), R.id.areaNameHidden, "field 'areaNameHidden'");
        // ivCheck gets no listener: taps on the agreement row reach rlCheck, and the icon is only
        // redrawn through setChecked.
        target.ivCheck = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'"), R.id.ivCheck, "field 'ivCheck'");
        View checkView = (View)finder.findRequiredView(source, R.id.rlCheck, "field 'rlCheck' and method 'onClick'");
        target.rlCheck = (RelativeLayout)finder.castView(checkView, R.id.rlCheck, "field 'rlCheck'");
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFakeStatusBar = (View)finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.clRoot = (ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.clRoot, "field 'clRoot'"), R.id.clRoot, "field 'clRoot'");
        ((View)finder.findRequiredView(source, R.id.rlWx, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // These four ids need click handling only, so no field is stored for them and unbind
            // leaves them alone.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);
        // Nulls each field set in bind, after the base class has cleared its own.
        target.etPhone = null;
        target.etCode = null;
        target.tvAuthCode = null;
        target.tvCountryCode = null;
        target.areaCodeHidden = null;
        target.areaNameHidden = null;
        target.ivCheck = null;
        target.rlCheck = null;
        target.mFakeStatusBar = null;
        target.clRoot = null;
    }
}
