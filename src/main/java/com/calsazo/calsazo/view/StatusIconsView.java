package com.calsazo.calsazo.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Status screen exposing nine icon views by number.
 */
public interface StatusIconsView extends BaseView {

    void setStatus(int status);

    void setText(String text);

    TextView getTitleView();

    TextView getCountView();

    ImageView getIcon1();

    ImageView getIcon2();

    ImageView getIcon3();

    ImageView getIcon4();

    ImageView getIcon5();

    ImageView getIcon6();

    ImageView getIcon7();

    ImageView getIcon8();

    ImageView getIcon9();
}
