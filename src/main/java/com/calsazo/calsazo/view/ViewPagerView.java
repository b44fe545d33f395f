package com.calsazo.calsazo.view;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

/**
 * Contract for a paged screen whose ViewPager is handed out for adapter setup.
 */
public interface ViewPagerView extends BaseView{
    RelativeLayout initPlayControl();
    
    void setTitle(String title);

    /**
     * The position is a ViewPager page index.
     */
    void setCurrentPage(int position);

    ViewPager getViewPager();

    void setSubtitle(String title);
}
