package com.calsazo.calsazo.util;

import com.calsazo.calsazo.audio.AudioStatistics;

/**
 * Names of a book's column and grade tags, as the statistics report them.
 */
public class BookTagUtils {

    /** The column's name; null for a column outside 1 to 5. */
    public static String getColumnName(int column) {
        // This delegates so that column names match what the statistics report.
        return AudioStatistics.getColumnName(column);
    }

    /** The age grade's name as the grade picker shows it; "全部" for 0 and null for any other value. */
    public static String getGradeName(int grade) {
        // The numbers follow the grade picker's order.
        switch (grade) {
            case 0:
                return "全部";
            case 1:
                return "幼儿园前";
            case 2:
                return "幼儿园";
            case 3:
                return "小学低年级";
            case 4:
                return "小学中年级";
            case 5:
                return "小学高年级+";
            default:
                return null;
        }
    }
}
