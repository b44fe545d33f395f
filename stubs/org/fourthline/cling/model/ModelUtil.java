// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model;

/**
 * Converts UPnP times (H:MM:SS, optionally with a fraction) to and from seconds.
 */
public class ModelUtil {

    /** Seconds in a time such as 0:01:30 or 00:01:30.500; 0 for an empty or unknown time. */
    public static long fromTimeString(String time) {
        if (time == null || time.length() == 0 || time.equals("NOT_IMPLEMENTED")) {
            return 0;
        }
        int dot = time.indexOf('.');
        if (dot >= 0) {
            time = time.substring(0, dot);
        }
        String[] parts = time.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Can't parse time string: " + time);
        }
        return Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    /** The time H:MM:SS of a number of seconds, such as 0:01:30 for 90. */
    public static String toTimeString(long seconds) {
        return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
