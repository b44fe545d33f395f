/*
 * Wraps a list of `DailyPosterItem` so it can travel as one `BaseBean`.
 */
package com.calsazo.calsazo.model.bean.calendar;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DailyPosterList extends BaseBean {
    /**
     * Starts as an empty `ArrayList`, so the getter returns a non-null list unless
     * `setDailyPosterList(null)` was called. The setter stores the given reference rather than a
     * copy.
     */
    private List<DailyPosterItem> dailyPosterList=new ArrayList<>();

    public List<DailyPosterItem> getDailyPosterList() {
        return dailyPosterList;
    }

    public void setDailyPosterList(List<DailyPosterItem> dailyPosterList) {
        this.dailyPosterList = dailyPosterList;
    }
}
