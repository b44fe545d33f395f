/*
 * The view holds the topic mode; the presenter reads and sets it here and switches the other
 * displays.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What FavorItemFragment shows; FavorItemPresenter drives it.
 */
public interface FavorItemView {
    /**
     * Read back from the view, so the mode lives in the view, not the presenter.
     */
    boolean isTopicMode();

    void setTopicMode(boolean book);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    /**
     * The count comes as a ready string.
     */
    void setCollectedText(String num);

    void setEmptyVisible(boolean visible);

    void setCollectVisible(boolean visible);

    void setListVisible(boolean visible);

    void setErrorVisible(boolean noNetwork);

    void finishLoadMore();
}
