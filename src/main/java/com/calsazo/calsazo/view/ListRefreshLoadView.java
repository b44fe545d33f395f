package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen whose refresh and load state are set together by setRefreshAndLoad.
 */
public interface ListRefreshLoadView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void setRefreshAndLoad(boolean cancel, boolean refreshing);

    void showMessage(String message);

    void setRefreshing(boolean refreshing);
}
