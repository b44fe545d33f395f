package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen with a loading flag and a message.
 */
public interface ListLoaderView extends BaseView {

    void setLoading(boolean loading);

    void showMessage(String message);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);
}
