/*
 * Debounces clicks by comparing the current time with the time of the previous call. Both
 * overloads read and overwrite the same static lastClickTime, so a call to either one restarts the
 * window for the other.
 */
package com.calsazo.calsazo.util;

public class ClickUtil {
    private static long lastClickTime;
    private static final int THROTTLE_INTERVAL_MS = 1000;

    /**
     * 是否快速连续点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        boolean isFastClick = timeD < THROTTLE_INTERVAL_MS;
        // The time is recorded even when the click is rejected, so tapping steadily every 800 ms
        // keeps returning true. The very first call compares against 0 and returns false.
        lastClickTime = currentTime;
        return isFastClick;
    }

    /**
     * 是否快速连续点击
     *
     * @param intervalMs 间隔
     */
    public static boolean isFastClick(int intervalMs) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        boolean isFastClick = timeD < intervalMs;
        lastClickTime = currentTime;
        return isFastClick;
    }
}
