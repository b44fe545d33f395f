/*
 * The learning page hands its lists, scroll views and header to the presenter, which drives them
 * directly. Paired show calls switch each part, the empty and network-error views, and the user
 * info.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.widget.loadmore.LoadMoreRecyclerView;
import com.calsazo.calsazo.widget.main.ListenScrollView;
import com.cn.refresh.headerScrollView.HeaderScrollView;

/**
 * What MainSecondFragment shows; MainSecondPresenter drives it.
 */
public interface MainSecondView {
    /**
     * A query the presenter reads back from the view.
     */
    boolean canShowPlayBar();

    void showLogoutView();

    /**
     * The recent and collect lists are LoadMoreRecyclerViews. The bought, guess and study-plan
     * lists are plain RecyclerViews.
     */
    LoadMoreRecyclerView getRecentlyRecyclerView();

    LoadMoreRecyclerView getCollectRecyclerView();

    RecyclerView getMyBoughtRecyclerView();

    RecyclerView getGuessRecyclerView();

    RecyclerView getStudyPlanRecyclerView();

    void showEmptyView(boolean visible);

    void showRecentlyPart(boolean visible);

    void showCollectPart(boolean visible);

    void showMyBoughtPart(boolean visible);

    void showNetErrorView(boolean visible);

    void finishRefresh();

    void showContentView();

    /**
     * Hands out the title widget rather than a setter.
     */
    TextView getGuessTitleView();

    /**
     * Both scroll views are handed out so the presenter can work on them directly.
     */
    HeaderScrollView getHeaderScrollView();

    ListenScrollView getListenScrollView();

    /**
     * Takes the user, the baby, an age string and a flag in one call, so the header is filled at
     * once.
     */
    void showUserInfo(UserInfo userInfo, Baby baby, String ageTime, boolean hiddenSelectUser);

    /**
     * A LinearLayout handed out for the presenter to fill with views.
     */
    LinearLayout getVariableContainer();

    void showStudyPlanPart(boolean visible);

    LinearLayout getHeaderView();

    /**
     * The flag gives whether the refresh is a pull-down.
     */
    void onRefreshStateChanged(boolean isPullDown);
}
