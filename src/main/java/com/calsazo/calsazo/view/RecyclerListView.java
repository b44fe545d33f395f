package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen whose adapter, layout manager and decoration are handed over together in initList.
 */
public interface RecyclerListView extends BaseView {

    void setTitle(String title);

    void initList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration);

    void showErrorView(boolean isNoData);

    void finishLoading(boolean isRefresh);
}
