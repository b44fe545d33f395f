/*
 * The presenter sets the country and countdown and reads the phone, country and code input back
 * from the view.
 */
package com.calsazo.calsazo.view;

import android.widget.EditText;

/**
 * What LoginBindActivity shows; LoginBindPresenter drives it.
 */
public interface LoginBindView {
    void setCountry(String countryCode, String firstCode);

    void setCountdownText(String countdown);

    void setCodeButtonEnabled(boolean cancel);

    String getPhone();

    /**
     * Hands out the EditText itself rather than its text.
     */
    EditText getCodeInput();

    String getCountryCode();

    String getCountryName();

    /**
     * A separate call for resetting the code button, apart from the enable and countdown calls.
     */
    void resetCodeButton();
}
