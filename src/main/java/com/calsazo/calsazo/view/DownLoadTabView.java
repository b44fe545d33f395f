package com.calsazo.calsazo.view;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * What DownLoadActivity shows; DownLoadPresenter drives it.
 */
public interface DownLoadTabView {
    void setTitle(String title);

    /**
     * The presenter builds the tab pages and hands their adapter in here.
     */
    void setPagerAdapter(FragmentPagerAdapter mAdapter);
}
