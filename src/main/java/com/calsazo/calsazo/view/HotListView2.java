package com.calsazo.calsazo.view;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * What HotListViewpageActivity shows; HotListViewpagePresenter drives it.
 */
public interface HotListView2 {
    void setTitle(String title);

    /**
     * The presenter builds the tab pages and hands their adapter in here.
     */
    void setAdapter(FragmentPagerAdapter adapter);
}
