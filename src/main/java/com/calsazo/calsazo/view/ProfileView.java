/*
 * Takes an int status and a name, and hands out avatar, name, phone, title, subtitle and time
 * widgets plus four MultiLayout instances for a caller to fill directly.
 */
package com.calsazo.calsazo.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.calsazo.calsazo.widget.MultiLayout;

public interface ProfileView extends BaseView{
    void setStatus(int status);

    void setName(String name);

    ImageView getAvatarView();

    TextView getNameView();

    TextView getPhoneView();

    TextView getTitleView();

    TextView getSubtitleView();

    MultiLayout getFirstLayout();

    MultiLayout getSecondLayout();

    MultiLayout getThirdLayout();

    MultiLayout getFourthLayout();

    TextView getTimeView();
}
