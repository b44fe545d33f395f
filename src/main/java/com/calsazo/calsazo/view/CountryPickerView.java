/*
 * Declares a searchable list contract that hands the list, side letter bar, search box and letter
 * hint widgets to the presenter, plus a scroll-stop callback with one flag.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.calsazo.calsazo.widget.SelectCountrySideBar;

/**
 * What SelectCountryActivity shows; SelectCountryPresenter drives it.
 */
public interface CountryPickerView extends BaseView {

    RecyclerView getRecyclerView();

    SelectCountrySideBar getSideBar();

    EditText getSearchEdit();

    TextView getLetterHint();

    /**
     * Called with one boolean when scrolling stops; what the flag changes is left to the
     * implementing view.
     */
    void onScrollStopped(boolean bottomShow);
}
