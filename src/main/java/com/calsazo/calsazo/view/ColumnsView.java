package com.calsazo.calsazo.view;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * What ColumnsActivity shows; ColumnsPresenter drives it.
 */
public interface ColumnsView {
    void setTitle(String title);

    /**
     * The presenter builds the page adapter. The view only attaches it.
     */
    void setAdapter(FragmentPagerAdapter adapter);
}
