/*
 * Declares a paged screen contract: callers install a FragmentPagerAdapter and choose the current
 * page by index.
 */
package com.calsazo.calsazo.view.view.main;

import android.support.v4.app.FragmentPagerAdapter;

import com.calsazo.calsazo.view.BaseView;

public interface MainPagerView extends BaseView {
    void setupPager(FragmentPagerAdapter adapter);

    void setCurrentPage(int index);
}
