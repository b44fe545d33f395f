package com.calsazo.calsazo.view;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * What ColumnActivity shows; ColumnPresenter drives it.
 */
public interface ColumnListView {
    void setTitle(String columnName);

    /**
     * The presenter builds the page adapter. The view only attaches it.
     */
    void setAdapter(FragmentPagerAdapter adapter);
}
