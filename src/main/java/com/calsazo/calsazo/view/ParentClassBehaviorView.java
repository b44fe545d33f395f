/*
 * The presenter wires a header list and a pager adapter. It also takes the tab layout and
 * ViewPager to work on directly.
 */
package com.calsazo.calsazo.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.cn.vp.SmartTabLayout;

/**
 * What ParentClassBehaviorFragment shows; ParentClassBehaviorPresenter drives it.
 */
public interface ParentClassBehaviorView {
    void setupHeaderList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    /**
     * The tab layout and pager are handed out, so the presenter can link them itself.
     */
    SmartTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * Takes a PagerAdapter, not a FragmentPagerAdapter as on other screens.
     */
    void setPagerAdapter(PagerAdapter adapter);

    void setErrorVisible(boolean visible);

    void refreshView();
}
