package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * Screen built around one linear container that callers fill.
 */
public interface LinearContainerView extends BaseView {

    void setTitle(String title);

    void setFirst(boolean finished);

    void setGenderSelected(boolean isBoy);

    LinearLayout getActivity();
}
