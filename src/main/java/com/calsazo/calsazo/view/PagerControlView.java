package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Pager screen that reports its page count and current page.
 */
public interface PagerControlView extends BaseView {

    void setArrowVisible(boolean visible);

    void setPagingEnabled(boolean enabled);

    void setIndicatorVisible(boolean visible);

    void setLoop(boolean loop);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    int getPageCount();

    int getCurrentPage();
}
