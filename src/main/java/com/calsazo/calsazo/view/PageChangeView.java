package com.calsazo.calsazo.view;

import android.support.v4.view.ViewPager;

import com.calsazo.calsazo.adapter.VipCardPagerAdapter;

/**
 * Paged card screen; the adapter and the page listener are set together.
 */
public interface PageChangeView extends BaseView {

    void setTabText(String text, boolean selected);

    void setCurrentPage(int position);

    void setPagerAdapter(VipCardPagerAdapter adapter, ViewPager.OnPageChangeListener listener);

    void showMessage(String text);

    void setTitle(String title);

    void setSubtitle(String subtitle);
}
