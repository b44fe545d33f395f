package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cn.refresh.headerScrollView.HeaderScrollView;

/**
 * What SkuGroupActivity shows: a course set under a scrolling cover header; SkuGroupPresenter
 * drives it.
 */
public interface HeaderScrollListView extends BaseView {

    void showTitle(String first, String second);

    void showCourseInfo(String first, String second);

    void showBuyInfo(boolean canBuy, boolean enabled, String first, String second);

    ImageView getCoverImageView();

    HeaderScrollView getScrollView();

    RecyclerView getRecyclerView();

    View getTitleBar();
}
