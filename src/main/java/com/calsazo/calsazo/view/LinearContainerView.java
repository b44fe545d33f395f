package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * Screen built around one linear container that callers fill.
 */
public interface LinearContainerView extends BaseView {

    void setTitle(String text);

    void setLoading(boolean loading);

    void setVisible(boolean visible);

    LinearLayout getContainer();
}
