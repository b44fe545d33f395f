package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen whose content area can be shown or hidden.
 */
public interface ListContentView extends BaseView {

    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean isEmpty);
}
