/*
 * Sets title and subtitle text, moves to a page index, and exposes the ViewPager and a
 * RelativeLayout for direct use.
 */
package com.calsazo.calsazo.view;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

/**
 * What VipViewPagerActivity shows; VipViewPagerPresenter drives it.
 */
public interface ViewPagerView extends BaseView {
    void setTitle(String text);

    ViewPager getViewPager();

    RelativeLayout getViewPagerLayout();

    void setSubtitle(String text);

    void setCurrentPage(int position);
}
