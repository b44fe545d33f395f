package com.calsazo.calsazo.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Contract for a list that can switch between grid and linear layouts.
 */
public interface GridListView extends BaseView {

    /**
     * Grid mode needs a GridLayoutManager, so it takes the narrower type.
     */
    void setGridAdapter(RecyclerView.Adapter adapter, GridLayoutManager manager);

    void setLinearAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    /**
     * Loading, empty and more indicators are toggled separately and may be shown together.
     */
    void setLoadingVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    void setMoreVisible(boolean visible);

    String initJoinPoints();

}
