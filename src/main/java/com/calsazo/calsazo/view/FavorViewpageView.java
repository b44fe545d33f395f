package com.calsazo.calsazo.view;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * What FavorViewpageActivity shows; FavorViewpagePresenter drives it.
 */
public interface FavorViewpageView {
    void setTitle(String title);

    /**
     * The presenter builds the pages and hands their adapter in here.
     */
    void setAdapter(FragmentPagerAdapter adapter);
}
