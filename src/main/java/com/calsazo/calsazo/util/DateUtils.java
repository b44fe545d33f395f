/*
 * Date helpers built on SimpleDateFormat in the default time zone: promotion-window checks against
 * hard-coded instants, day-level comparisons of a date string with today, yyyy-MM-dd formatting
 * and parsing, and age in whole years. Each method creates its own SimpleDateFormat, so no
 * formatter is shared between threads. The day comparisons turn both instants into local day
 * numbers by adding the time zone's raw offset and dividing by the milliseconds in a day.
 */
package com.calsazo.calsazo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date Utility Class
 * This is used to parse and format dates
 */
public class DateUtils {

    /**
     * Single source of the current time for the promotion checks below.
     */
    public static Date now() {
        return new Date();
    }

    public static boolean isPromoPeriodJan2019(){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = now();
            Date promoStart = sdf.parse("2019-01-21 00:00:00");
            Date promoEnd = sdf.parse("2019-01-27 23:59:59");
            // after and before are strict, so an instant equal to either bound counts as outside
            // the window.
            return today.after(promoStart) && today.before(promoEnd);
        }
        catch (ParseException e) {
        }

        // Reached only when a hard-coded bound fails to parse, which treats the promotion as
        // inactive.
        return false;
    }

    public static boolean isPromoDayOct2019(){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = now();
            Date promoStart = sdf.parse("2019-10-29 00:00:00");
            Date promoEnd = sdf.parse("2019-10-29 23:59:59");
            // Same strict comparison as the earlier promotion check, over a window spanning a
            // single calendar day.
            return today.after(promoStart) && today.before(promoEnd);
        }
        catch (ParseException e) {
        }

        return false;
    }

    public static String relativeDayLabel(String yyyyMMdd) {
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(yyyyMMdd);
            int timeZoneOffset = Calendar.getInstance().getTimeZone().getRawOffset();
            // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int; the raw offset ignores
            // daylight saving, so near a shift the day number can be off by that hour.
            long now = (System.currentTimeMillis() + timeZoneOffset) / (24 * 3600 * 1000);
            long target = (date.getTime() + timeZoneOffset) / (24 * 3600 * 1000);

            // A positive value means the date lies after today; yesterday gives -1 and its own
            // label, and two or more days back all get the last label.
            long daysApart = target - now;
            if(daysApart > 0){
                return "穿越啦";
            }
            else if(daysApart == 0){
                return "今天";
            }
            else if(daysApart == -1){
                return "一天前";
            }
            else
                return "更早";

        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable string yields an empty label instead of an exception.
            return "";
        }
    }


    public static String formatDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat.format accepts the long as epoch milliseconds through its Number
        // overload.
        return sdf.format(time);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH)+1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH)+1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday hasn't come
        // yet: now month 3 day 10 with a birthday on month 3 day 15 keeps the same month, finds 10
        // < 15 and decrements; a later birth month also decrements.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }

        return age;
    }

    public static Date parseDate(String dateString) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Throws ParseException for text that doesn't match yyyy-MM-dd.
        return sdf.parse(dateString);
    }

    public static boolean isFutureDay(String yyyyMMdd) {
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(yyyyMMdd);
            int timeZoneOffset = Calendar.getInstance().getTimeZone().getRawOffset();
            long now = (System.currentTimeMillis() + timeZoneOffset) / (24 * 3600 * 1000);
            long target = (date.getTime() + timeZoneOffset) / (24 * 3600 * 1000);

            // Only a strictly later day counts, so today returns false.
            long daysApart = target - now;
            if(daysApart > 0){
                return true;
            }
            else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFutureMonth(String yyyyMM) {
        Date date;
        try {
            // A yyyy-MM string parses to the first day of that month, so the current month returns
            // false and only a month starting after today returns true.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            date = sdf.parse(yyyyMM);
            int timeZoneOffset = Calendar.getInstance().getTimeZone().getRawOffset();
            long now = (System.currentTimeMillis() + timeZoneOffset) / (24 * 3600 * 1000);
            long target = (date.getTime() + timeZoneOffset) / (24 * 3600 * 1000);

            long daysApart = target - now;
            if(daysApart > 0){
                return true;
            }
            else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
