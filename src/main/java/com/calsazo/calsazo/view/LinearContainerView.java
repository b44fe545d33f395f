/*
 * Declares an options screen contract: a title, two boolean setters, and a getter that returns a
 * LinearLayout.
 */
package com.calsazo.calsazo.view;

import android.widget.LinearLayout;

/**
 * What AgeAndGenderOptionActivity shows; AgeAndGenderOptionPresenter drives it.
 */
public interface LinearContainerView extends BaseView {

    void setTitle(String title);

    void setFirst(boolean finished);

    void setGenderSelected(boolean isBoy);

    LinearLayout getActivity();
}
