/*
 * The login screen passes its inputs and area to the presenter through getters. The presenter
 * drives the countdown, the auth-code button's colour and focus, and the check box.
 */
package com.calsazo.calsazo.view;

import android.widget.EditText;

/**
 * What LoginSelectActivity shows; LoginSelectPresenter drives it.
 */
public interface LoginSelectView {
    void setArea(String countryCode, String firstCode);

    /**
     * These getters hand out EditTexts, while getPhone and getValidCode hand out strings.
     */
    EditText getPhoneEditText();

    EditText getAuthCodeEditText();

    void setCountDownText(String text);

    void resetAuthCodeButton();

    void onLoginFailed();

    String getPhone();

    String getValidCode();

    String getCountryCode();

    String getCountryName();

    /**
     * The colour arrives as a string.
     */
    void setAuthCodeButtonColor(String color);

    void focusAuthCodeInput();

    void setChecked(boolean isCheck);

    /**
     * Takes a visibility int rather than a boolean.
     */
    void setCheckVisibility(int visibility);
}
