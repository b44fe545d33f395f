package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * What BabyInfoActivity shows; BabyInfoPresenter drives it.
 */
public interface BabyInfoView extends BaseView {

    void setTitle(String title);

    /**
     * The presenter is handed the layout itself, not a chosen date.
     */
    LinearLayout getTimepicker();

    /**
     * true selects male, false selects female.
     */
    void setGenderSelected(boolean male);
}
