/*
 * Declares a titled pager screen contract that exposes its ViewPager; the page number arrives as a
 * String.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v4.view.ViewPager;

import com.calsazo.calsazo.view.BaseView;

public interface PoemPagerView extends BaseView {

    void setTitle(String title);

    ViewPager getViewPager();

    void setPageNumber(String pageNumber);
}
