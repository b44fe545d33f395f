package com.calsazo.calsazo.view;

import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cn.refresh.headerScrollView.HeaderScrollView;

/**
 * List under a scrolling header; setStatus sets refresh state, enablement and two texts in one
 * call.
 */
public interface HeaderScrollListView extends BaseView {

    /**
     * Takes a packed color int, not a resource id.
     */
    void setHeaderColor(@ColorInt int color);

    void setRefreshing(boolean enabled);

    void showHeader(String first, String second);

    void showFooter(String first, String second);

    void setStatus(boolean refreshing, boolean enabled, String first, String second);

    ImageView getHeaderImage();

    HeaderScrollView getScrollView();

    RecyclerView getRecyclerView();

    View getFooterView();
}
