package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Basic list screen, with the same methods as ListPlainView.
 */
public interface ListBasicView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void clearItems();

    void showMessage(String message);

    void setLoading(boolean loading);
}
