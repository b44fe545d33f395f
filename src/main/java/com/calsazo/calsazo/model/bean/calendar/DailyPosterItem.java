/*
 * Holds one daily calendar poster's id, date and image URL; the date is kept as a String and every
 * field is read-only.
 */
package com.calsazo.calsazo.model.bean.calendar;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * A poster of the daily calendar.
 */
public class DailyPosterItem extends BaseBean {
    private String dailyPosterId;
    private String date;
    private String posterUrl;

    public String getDailyPosterId() {
        return dailyPosterId;
    }

    public String getDate() {
        return date;
    }

    public String getPosterUrl() {
        return posterUrl;
    }
}
