/*
 * Declares a tabbed screen contract: callers install a FragmentPagerAdapter with its TabListItem
 * list, select tabs, set the offscreen limit and toggle loading, refreshing and empty states. It
 * also hands out its ViewPager and FragmentManager and reports whether tabs are enabled.
 */
package com.calsazo.calsazo.view.view.main;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.calsazo.calsazo.model.bean.main.TabListItem;
import com.calsazo.calsazo.view.BaseView;

import java.util.List;

public interface MainTabView extends BaseView {
    void setupTabs(FragmentPagerAdapter adapter, List<TabListItem> tabItemList);

    void setLoading(boolean isLoading);

    void setSelectedTab(int position);

    void setRefreshing(boolean isRefreshing);

    void setOffscreenLimit(int limit);

    void showEmpty();

    void initJoinPoints();

    boolean isTabsEnabled();

    FragmentManager getPagerFragmentManager();

    ViewPager getViewPager();
}
