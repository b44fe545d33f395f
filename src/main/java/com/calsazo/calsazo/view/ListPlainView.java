package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Plain list screen with loading and a way to clear items.
 */
public interface ListPlainView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void clearItems();

    void showMessage(String message);

    void setLoading(boolean loading);
}
