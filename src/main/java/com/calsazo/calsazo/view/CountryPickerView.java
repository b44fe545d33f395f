package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.calsazo.calsazo.widget.SelectCountrySideBar;

/**
 * Country picker with a search input, a side bar and an empty view.
 */
public interface CountryPickerView extends BaseView {

    RecyclerView getRecyclerView();

    SelectCountrySideBar getSideBar();

    EditText getSearchEdit();

    TextView getLetterHint();

    void onScrollStopped(boolean bottomShow);
}
