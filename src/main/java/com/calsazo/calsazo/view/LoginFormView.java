/*
 * Pushes an area name and code pair, text and enabled state into a phone form, and reads back the
 * phone, area code and area name plus the EditText itself.
 */
package com.calsazo.calsazo.view;

import android.widget.EditText;

/**
 * What ChangePhoneActivity shows; ChangePhonePresenter drives it.
 */
public interface LoginFormView extends BaseView {
    void setFieldValue(String areaName, String areaCodeStr);

    void setText(String second);

    void setEnabled(boolean enabled);

    String getPhone();

    EditText getEditText();

    void disableAuthCode();

    String getAreaCode();

    String getAreaName();
}
