/*
 * Declares a paged list contract: the view reports its column and code ints, and the presenter
 * installs an adapter and sets pull, loading, refresh and time-order flags.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What SubClassItemFragment shows; SubClassItemPresenter drives it.
 */
public interface PagerControlView extends BaseView {

    int getColumn();

    int getCode();

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layout);

    void setPullEnabled(boolean visible);

    void setLoadingVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void setTimeOrder(boolean timeSelected);
}
