package com.calsazo.calsazo.view;

import android.widget.TextView;
import com.suke.widget.SwitchButton;

/**
 * Settings screen with three switches; only the first two have text and checked setters.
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
