package com.calsazo.calsazo.view.view.calendar;

import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.DailyPosterListAdapter;
import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for the daily poster calendar screen.
 */
public interface CalendarView extends BaseView {
    void stopRefresh();

    /**
     * Takes a concrete DailyPosterListAdapter and LinearLayoutManager rather than the general
     * RecyclerView types.
     */
    void setupPosterList(DailyPosterListAdapter adapter, LinearLayoutManager layoutManager);

    void setLoading(boolean isLoading);

    /**
     * Refreshing is kept apart from loading, so the two indicators can be shown separately.
     */
    void setRefreshing(boolean isRefreshing);

}
