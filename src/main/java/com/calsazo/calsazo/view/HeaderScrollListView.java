package com.calsazo.calsazo.view;

import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cn.refresh.headerScrollView.HeaderScrollView;

/**
 * List under a scrolling header; showBuyInfo sets refresh state, enablement and two texts in one
 * call.
 */
public interface HeaderScrollListView extends BaseView {

    /**
     * Takes a packed color int, not a resource id.
     */
    void setHeaderColor(@ColorInt int color);

    void setRefreshing(boolean enabled);

    void showTitle(String first, String second);

    void showCourseInfo(String first, String second);

    void showBuyInfo(boolean refreshing, boolean enabled, String first, String second);

    ImageView getCoverImageView();

    HeaderScrollView getScrollView();

    RecyclerView getRecyclerView();

    View getTitleBar();
}
