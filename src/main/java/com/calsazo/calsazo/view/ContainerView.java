/*
 * Exposes a LinearLayout container for a caller to work on directly, plus setters for content
 * text, gender selection and enabled state.
 */
package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * What BabyInfoAddActivity shows; BabyInfoAddPresenter drives it.
 */
public interface ContainerView extends BaseView{

    void setContent(String content);

    LinearLayout getContainer();

    void setGenderSelected(boolean selected);

    void setEnabled(boolean enabled);
}
