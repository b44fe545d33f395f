/*
 * Declares a list contract whose empty state takes two flags, one for emptiness and one for
 * missing network, and whose load end takes a refreshing flag.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What ReplyActivity shows; ReplyPresenter drives it.
 */
public interface ListRefreshLoadView extends BaseView {

    void setTitle(String string);

    void initRecyclerView(RecyclerView.Adapter adapter, android.support.v7.widget.RecyclerView.LayoutManager layoutManager);

    void showEmptyView(boolean isEmpty, boolean hasNoNetwork);

    void finishLoading(boolean refreshing);
}
