package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen whose adapter, layout manager and decoration are handed over together in initList.
 */
public interface RecyclerListView extends BaseView {

    void initList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration decoration);

    void setRefreshing(boolean show);

    void setLoading(boolean show);

    void showMessage(String text);
}
