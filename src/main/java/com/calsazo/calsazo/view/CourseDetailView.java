/*
 * The presenter gets the time bar and both time labels as widgets, not setters, and writes to them
 * itself. It switches the list and empty view through separate calls.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * What CourseDetailActivity shows; CourseDetailPresenter drives it.
 */
public interface CourseDetailView {
    DefaultTimeBar getTimeBar();

    void setPlaying(boolean isPlay);

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    /**
     * This is separate from setListVisible, so showing one does not hide the other by itself.
     */
    void setEmptyVisible(boolean isShow);

    void setListVisible(boolean isVisible);

    TextView getCurrentTimeView();

    TextView getDurationView();

    String getTitleText();

    void setTitleText(String name);
}
