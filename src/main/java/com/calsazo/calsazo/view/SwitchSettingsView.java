package com.calsazo.calsazo.view;

import android.widget.TextView;

import com.suke.widget.SwitchButton;

/**
 * Settings screen with three switches; only the first two have text and checked setters.
 */
public interface SwitchSettingsView extends BaseView {

    void setFirstText(String text);

    void setSecondText(String text);

    void setFirstChecked(boolean checked);

    void setSecondChecked(boolean checked);

    TextView getTitleView();

    SwitchButton getFirstSwitch();

    SwitchButton getSecondSwitch();

    SwitchButton getThirdSwitch();
}
