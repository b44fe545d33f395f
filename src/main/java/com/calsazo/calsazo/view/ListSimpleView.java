package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen with refresh and a way to clear items.
 */
public interface ListSimpleView extends BaseView {

    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean show);

    void stopRefresh();
}
