/*
 * The presenter drives the home pager's header. It hands over the pager adapter, reads the banner
 * state and takes the pager and top background view to work on directly.
 */
package com.calsazo.calsazo.view;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * What HomeViewPagerFragment shows; HomeViewPagerPresenter drives it.
 */
public interface HomeView2 {
    void setAgeGradeTitle(String suitAge);

    void setAvatar(String avatar);

    void setPagerAdapter(FragmentPagerAdapter adapter);

    ViewPager getViewPager();

    /**
     * A query the presenter reads back from the view.
     */
    boolean hasBanner();

    void setTabTitleWhite(boolean light);

    void setTopIconsWhite(boolean light);

    /**
     * The colour arrives as a string.
     */
    void setTopBgColor(String color);

    /**
     * Handed out as a View, so the presenter can change it beyond setTopBgColor.
     */
    View getTopBgView();

    void refreshContent();

    void setTabsEnabled(boolean enabled);
}
