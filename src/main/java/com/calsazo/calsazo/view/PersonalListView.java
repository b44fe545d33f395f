/*
 * One interface serves two fragments and two presenters. It takes user info and variable info, the
 * baby pager with its transformer and the history grid, and shows login and visibility states.
 */
package com.calsazo.calsazo.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;

/**
 * What PersonalFragmentList and NewMineFragment shows;
 * PersonalListNewPresenter and PersonalListPresenter drives it.
 */
public interface PersonalListView {
    void showUserInfo(UserInfo info);

    void showLoggedOut();

    void showUnreadCount(int count);

    void showVariableInfo(UserInfoVariableInfo info);

    /**
     * The pager adapter and page transformer come together. setPageTransformer also sets the
     * transformer alone.
     */
    void setBabyAdapter(PagerAdapter pagerAdapter, ViewPager.PageTransformer pageTransformer);

    /**
     * The layout manager is typed GridLayoutManager here, not a general LayoutManager.
     */
    void setHistoryAdapter(RecyclerView.Adapter mAdapter, GridLayoutManager layoutManager);

    /**
     * The baby pager is handed out to be worked on directly.
     */
    ViewPager getBabyViewPager();

    void setPageTransformer(ViewPager.PageTransformer pageTransformer);

    /**
     * Separate visibility calls for the reader and the control areas.
     */
    void setReaderVisible(boolean isVisible);

    void setControlVisible(boolean isVisible);
}
