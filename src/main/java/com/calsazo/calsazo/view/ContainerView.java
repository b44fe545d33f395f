package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * Contract for a screen with a fillable container layout.
 */
public interface ContainerView extends BaseView{

    void setContent(String content);

    LinearLayout getContainer();

    void setGenderSelected(boolean selected);

    void setEnabled(boolean enabled);
}
