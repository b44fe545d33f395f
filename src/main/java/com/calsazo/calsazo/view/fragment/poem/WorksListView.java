package com.calsazo.calsazo.view.fragment.poem;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calsazo.calsazo.view.BaseView;

/**
 * Full view contract for a searchable, paged works list with refresh, load-more and empty states.
 */
public interface WorksListView extends BaseView{
    boolean getUserVisibleHint();

    /**
     * Unlike WorksPageView, scrolling takes a target height.
     */
    void scrollToTop(int height);

    void setRefreshEnabled(boolean enable);

    void refreshData();

    boolean isRefreshing();

    void dismissDialog();

    void stopRefresh();

    void setEmptyViewVisible(boolean visible);

    void setEmptyState(boolean show, String message);

    void setEmptyIconVisible(boolean visible);

    void setListState(boolean isShow, String text);

    void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void appendRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoadMoreEnabled(boolean enable);

    void setScrollEnabled(boolean enabled);

    EditText getInputView();

    void showError(String error);

    /**
     * Supplies a string to the presenter; its meaning depends on the implementer.
     */
    String initJoinPoints();

    void showToast(String error);

    void hideLoading();
}
