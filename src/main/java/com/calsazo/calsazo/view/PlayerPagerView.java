/*
 * Declares a pager contract: a page indicator text plus the ViewPager and SimpleExoPlayer, which
 * callers receive and use directly.
 */
package com.calsazo.calsazo.view;

import android.support.v4.view.ViewPager;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * What ReadCourseUnitViewpageActivity shows; ReadCourseUnitViewpagePresenter drives it.
 */
public interface PlayerPagerView extends BaseView {

    void setPageIndicator(String title);

    ViewPager getViewPager();

    SimpleExoPlayer getPlayer();
}
