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

    void setNetworkErrorVisible(boolean isVisible);

    /**
     * Sets the date toggle's label: "隐藏日期" while dates are shown, "显示日期" otherwise.
     */
    void setDateToggleText(boolean isDateShown);

}
