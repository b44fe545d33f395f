package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * Contract for a screen with a fillable container layout.
 */
public interface ContainerView extends BaseView{

    void setContent(String content);

    /**
     * The container is handed out so callers can add child views to it.
     */
    LinearLayout getContainer();

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
