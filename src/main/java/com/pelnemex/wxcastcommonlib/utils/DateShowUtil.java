/*
 * Formats, parses and compares times for display. Durations are turned into minute:second or
 * hour:minute:second text. Epoch milliseconds are formatted with the default locale, or in GMT
 * when the value should read as a duration. Day counts are measured either by calendar day or by
 * whole 24-hour periods. parseDate is the reverse of getFormatDate and returns 0 when the input
 * cannot be read.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * date & time show util<br/>
 */
public class DateShowUtil {
	
	public static final String DEFAULT_FORMAT      = "yyyy/MM/dd HH:mm:ss";
	public static final String FILE_NAME_FORMAT    = "yyyyMMdd_HHmmss";
	public static final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd";

	public static int differentDays(long fromTime, long toTime) {
		Date fromDate = new Date(fromTime);
		Date toDate = new Date(toTime);
		return differentDays(fromDate, toDate);
	}


	/**
	 * the firm way to caculate days between two dates
	 * @param fromDate
	 * @param toDate
	 * @return days between two dates
	 */
	public static int differentDays(Date fromDate, Date toDate) {
		// Compares calendar days in the default time zone rather than elapsed time, so two moments
		// a minute apart on either side of midnight count as 1 day.
		Calendar fromCalendar = Calendar.getInstance();
		fromCalendar.setTime(fromDate);
		Calendar toCalendar = Calendar.getInstance();
		toCalendar.setTime(toDate);

		int fromDay = fromCalendar.get(Calendar.DAY_OF_YEAR);
		int toDay   = toCalendar.get(Calendar.DAY_OF_YEAR);
		int fromYear = fromCalendar.get(Calendar.YEAR);
		int toYear   = toCalendar.get(Calendar.YEAR);

		//在同一年
		if (fromYear == toYear) {
			return toDay - fromDay;
		} else {
			int days = 0;
			// Adds the full length of each year from fromYear up to toYear, using the Gregorian
			// leap rule. Example: going from day 365 of a 365-day year to day 1 of the next gives
			// 365 + (1 - 365) = 1.
			for (int i = fromYear; i < toYear; i++) {
				if ((i % 4 == 0) && (i % 100 != 0)
						|| (i % 400 == 0)) {
					days += 366;
				} else {
					days += 365;
				}
			}
			days += (toDay - fromDay);
			return days;
		}
	}
	
	/**
	 * by two value of milliseconds to  get days
	 * this way is not firm
	 * @param fromDate
	 * @param toDate
	 * @return
	 */
	public static int differentDaysByMillisecond(Date fromDate, Date toDate) {
		// Integer division by whole 24-hour periods, so 23 hours across midnight gives 0, unlike
		// differentDays.
		return (int)((toDate.getTime() - fromDate.getTime())/(1000*60*60*24));
	}
	
	
	public static String formatDuring(long mss) {
		// Example: 3725000 ms is 3725 s, which is 1 h 2 min 5 s and gives "01:02:05"; 65000 ms has
		// no hours and gives "01:05".
		long totalSeconds = mss / 1000;
		int hours = (int) (totalSeconds / 3600);
		int minutes = (int) (totalSeconds % 3600 / 60);
		int seconds = (int) (totalSeconds % 60);
		
		if (hours > 0) {
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		}else {
			return String.format("%02d:%02d", minutes, seconds);
		}
	}

	/**
	 * use my way to get time str.
	 * eg: minute:second
	 * @param millisecond
	 * @return such as 30:35
	 */
	public static String selfFormatDuring(long millisecond) {
		StringBuilder builder = new StringBuilder();
		//分钟
		int minutes = (int) (millisecond / (60 * 1000));
		if (minutes < 10) {
			builder.append("0");
		}
		builder.append(minutes);
		builder.append(":");
		//秒
		int millisecondonds = (int) ((millisecond % (60 * 1000)) / 1000);
		if (millisecondonds < 10) {
			builder.append("0");
		}
		builder.append(millisecondonds);
		return builder.toString();
	}
	
	public static String formatMillisecond(long millisecond) {
		return getFormatDate(millisecond,null);
	}
	
	public static String formatSecond(long second) {
		return getFormatDate(second*1000L,null);
	}
	
	
	public static String getClockTime(long millisecond) {
		// Formatting in GMT makes the epoch value read as a duration: 65000 ms becomes "00:01:05"
		// and then "01:05". HH goes back to 00 after each 24 hours.
		String time = getNoLocaleFormatDate(millisecond, "HH:mm:ss");
		if (time.startsWith("00:")) {
			return time.substring(3);
		}else {
			return time;		
		}
	}

	public static String getFormatDate(long millisecond) {
		// Produces the locale's long date form and leaves out the time of day.
		DateFormat mLongFormat  = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()); 
		Date date = new Date(millisecond);
		return mLongFormat.format(date);
	}
	
	public static String getFormatDate(long millisecond , String format) {
		if (format == null) {
			format = DEFAULT_FORMAT;
		}
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
		Date date = new Date(millisecond);
		return formatter.format(date);
	}
	
	public static String getMinuteSecondFormat(long millisecond) {
		return getNoLocaleFormatDate(millisecond, "mm:ss");
	}
	
	public static String getNoLocaleFormatDate(long millisecond, String format) {
		if (format == null) {
			format = DEFAULT_FORMAT;
		}
		// Uses the default locale for digits and names; only the time zone is fixed.
		DateFormat formatter = new SimpleDateFormat(format);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		Date date = new Date(millisecond);
		return formatter.format(date);
	}
	
	public static long getSecondStamp(long millisecond) {
		// Values with more than 10 digits are treated as milliseconds and divided down; smaller
		// values are assumed to be seconds already.
		if (millisecond > 9999999999L) {
			return millisecond/1000L;
		}
		return millisecond;
	}

	/**
	 * 获取当前日期字符串
	 * @return 这样形式 “2011-11-11”
	 */
	public static String getToday() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date date = new Date(System.currentTimeMillis());
		return formatter.format(date);
	}


	public static long parseDate(String source) {
		return parseDate(source, null);
	}
	
	public static long parseDate(String source, String format) {
		// Empty or null input, text that cannot be parsed and a null parse result all give 0, so
		// callers cannot tell them apart from the epoch itself.
		if (TextUtils.isEmpty(source)) {
			return 0;
		}
		try {
			if (format == null) {
				format = DEFAULT_FORMAT;
			}
			SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
			Date date = formatter.parse(source);
			if(date != null) {
				return date.getTime();
			}
		} catch (Exception e) {
		}
		return 0;
	}
}
