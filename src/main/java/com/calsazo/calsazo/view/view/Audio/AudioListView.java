/*
 * Declares a BaseView contract for a list screen that callers fill through a RecyclerView and an
 * empty-state toggle.
 */
package com.calsazo.calsazo.view.view.Audio;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface AudioListView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration dividerItemDecoration);

    void setEmptyVisible(boolean visible);
}
