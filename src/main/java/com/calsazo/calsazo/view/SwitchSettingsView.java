/*
 * Declares a settings contract: title, version text, a toggle state and logout visibility set by
 * the presenter. It also exposes a time-limit text view and three SwitchButton widgets that the
 * presenter uses directly.
 */
package com.calsazo.calsazo.view;

import android.widget.TextView;
import com.suke.widget.SwitchButton;

/**
 * What SettingsActivity shows; SettingsPresenter drives it.
 */
public interface SwitchSettingsView extends BaseView {

    void setTitle(String title);

    TextView getTimeLimitText();

    void setToggleState(boolean state);

    void setVersion(String version);

    void setLogoutVisible(boolean visible);

    SwitchButton getMobileVideoSwitch();

    SwitchButton getMobileDownloadSwitch();

    SwitchButton getPersonalizationSwitch();
}
