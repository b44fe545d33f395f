/*
 * Logging entry points that take a message and an optional tag. Every method body is empty, so a
 * call has no effect beyond evaluating its arguments.
 */
package com.calsazo.calsazo.util;

public class LogUtil {

    private static final boolean DEBUG = false;
    private static final String TAG = "CALSAZO";
    private static final String TAG_PREFIX = "---->calsazo_";

    // 日志输出已关闭，以下方法不做任何处理
    public static void info(String info) {
    }

    public static void info(String tag, String info) {
    }

    public static void debug(String debug) {
    }

    public static void debug(String tag, String debug) {
    }

    public static void log(String log) {
    }

}
