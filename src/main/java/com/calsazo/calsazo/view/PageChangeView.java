/*
 * Declares a card pager contract: the presenter supplies a VipCardPagerAdapter with its page
 * listener, and sets a detail URL, buy text, coupon date with a flag, and the current page.
 */
package com.calsazo.calsazo.view;

import android.support.v4.view.ViewPager;
import com.calsazo.calsazo.adapter.VipCardPagerAdapter;

/**
 * What VipCenterNewActivity shows; VipCenterNewPresenter drives it.
 */
public interface PageChangeView extends BaseView {

    void setTitle(String title);

    void setupPager(VipCardPagerAdapter adapter, ViewPager.OnPageChangeListener listener);

    void loadDetailUrl(String cover);

    void setBuyButtonText(String name);

    void showCouponExpireDate(String date, boolean have_coupon);

    void setCurrentPage(int currentPage);
}
