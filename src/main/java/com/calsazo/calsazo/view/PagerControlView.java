package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Pager screen that reports its page count and current page.
 */
public interface PagerControlView extends BaseView {

    int getColumn();

    int getCode();

    void setAdapter(final RecyclerView.Adapter adapter, final RecyclerView.LayoutManager layout);

    void setPullEnabled(final boolean visible);

    void setLoadingVisible(final boolean visible);

    void setRefreshing(final boolean refreshing);

    void setTimeOrder(final boolean timeSelected);
}
