package com.calsazo.calsazo.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 说明：字符串判断与界面展示文本（时长、日期、年龄、手机号）的格式化.
 */
public class StringUtils {

    private static final String[] MONTHS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    /**
     * A number from a parsed JSON map (which may hold it as a Double or a String) as an int; 0 when
     * it is none.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            // A Double from a JSON map is truncated, so 2.9 gives 2.
            return ((Number) value).intValue();
        }
        try {
            // A null value becomes "null", which fails to parse and gives 0. "3.7" gives 3.
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 时长（秒）显示为 mm:ss, e.g. 125 gives "02:05".
     */
    public static String formatDuration(long seconds) {
        seconds = Math.max(seconds, 0);
        // Minutes are not wrapped into hours, so 3725 gives "62:05". Negative input shows "00:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A duration kept in fractional seconds, rounded to whole seconds.
     */
    public static String formatDuration(float seconds) {
        // Halves round up, so 59.5 gives "01:00".
        return formatDuration((long) Math.round(seconds));
    }

    /**
     * A unit's media length (seconds) in a catalog row.
     */
    public static String formatDuration(android.content.Context context, long seconds) {
        return formatDuration(seconds);
    }

    /**
     * 录音计时（秒）显示为 m:ss, e.g. 300 gives "5:00".
     */
    public static String formatTime(int seconds) {
        seconds = Math.max(seconds, 0);
        // Minutes are not padded, so 65 gives "1:05". Negative input shows "0:00".
        return String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 倒计时秒数, e.g. 120 gives "120s".
     */
    public static String formatSeconds(int seconds) {
        return seconds + "s";
    }

    /**
     * 音频时长（毫秒），读自其地址; "0" when it cannot be read.
     */
    public static String getAudioDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The overload with a header map lets the retriever read a remote URL. The map is
            // empty.
            retriever.setDataSource(url, new HashMap<String, String>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return isEmpty(duration) ? "0" : duration;
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                // This is in finally, so the retriever is released on every path, including the
                // returns above.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /**
     * 日历月份, Calendar.MONTH (0 for January) as "一" … "十二".
     */
    public static String formatMonth(int month) {
        // A month outside 0..11 throws ArrayIndexOutOfBoundsException.
        return MONTHS[month];
    }

    /**
     * "yyyy-MM-dd …" as "M月d日"; the text unchanged when it is no such date.
     */
    public static String formatDate(String date) {
        if (isEmpty(date)) {
            return "";
        }
        try {
            // parse reads only the leading date and ignores trailing text, so "2020-03-05 10:00"
            // gives "3月5日". Parsing is lenient, so month 13 rolls into the next year.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 生日 "yyyy-MM-dd" as "yyyy年MM月dd日"; the text unchanged when it is no such date.
     */
    public static String formatBirthday(String birthday) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return birthday;
        }
    }

    /**
     * 年龄, from a birthday "yyyy-MM-dd": "3岁2个月", "3岁" on the birthday month, "5个月" under a
     * year; "" when there is no valid past birthday.
     */
    public static String formatAge(String birthday) {
        if (isEmpty(birthday)) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
        } catch (ParseException e) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        // Counts whole calendar months. For example, 39 months apart by month, with the birth day
        // of the month not yet reached, gives 38, which is "3岁2个月".
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // A birthday in the future gives negative months, which shows "".
        if (months < 0) {
            return "";
        }
        if (months < 12) {
            return months + "个月";
        }
        return months % 12 == 0 ? months / 12 + "岁" : months / 12 + "岁" + months % 12 + "个月";
    }

    /**
     * 手机号中间四位隐去, e.g. "13812345678" gives "138****5678".
     */
    public static String formatPhone(String phone) {
        // Text that is null or shorter than 11 characters is returned as given. Longer text keeps
        // its first 3 and last 4 characters.
        if (isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps the text on one line within width pixels, ending it with "…" when it does not fit.
     */
    public static void limitTextWidth(TextView textView, int width) {
        textView.setMaxWidth(width);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
