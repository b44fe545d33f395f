// Stand-in for the Lebo casting SDK's com.hpplay.common.utils.LeLog, a vendor library that no registry serves.
package com.hpplay.common.utils;

import android.util.Log;

/**
 * Logs through android.util.Log and returns the line it wrote. The upper-case variants also name the calling
 * method.
 */
public class LeLog {

    private static String line(String tag, String msg, Throwable tr) {
        String text = tag + ": " + msg;
        return tr == null ? text : text + "\n" + Log.getStackTraceString(tr);
    }

    private static String trace(String msg) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        return "[" + caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber() + "] " + msg;
    }

    public static String v(String tag, String msg) {
        Log.v(tag, msg);
        return line(tag, msg, null);
    }

    public static String v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
        return line(tag, msg, tr);
    }

    public static String V(String tag, String msg) {
        return v(tag, trace(msg));
    }

    public static String V(String tag, String msg, Throwable tr) {
        return v(tag, trace(msg), tr);
    }

    public static String d(String tag, String msg) {
        Log.d(tag, msg);
        return line(tag, msg, null);
    }

    public static String d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
        return line(tag, msg, tr);
    }

    public static String D(String tag, String msg) {
        return d(tag, trace(msg));
    }

    public static String D(String tag, String msg, Throwable tr) {
        return d(tag, trace(msg), tr);
    }

    public static String i(String tag, String msg) {
        Log.i(tag, msg);
        return line(tag, msg, null);
    }

    public static String i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
        return line(tag, msg, tr);
    }

    public static String I(String tag, String msg) {
        return i(tag, trace(msg));
    }

    public static String I(String tag, String msg, Throwable tr) {
        return i(tag, trace(msg), tr);
    }

    public static String w(String tag, String msg) {
        Log.w(tag, msg);
        return line(tag, msg, null);
    }

    public static String w(String tag, Throwable tr) {
        Log.w(tag, tr);
        return line(tag, "", tr);
    }

    public static String w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
        return line(tag, msg, tr);
    }

    public static String W(String tag, String msg) {
        return w(tag, trace(msg));
    }

    public static String W(String tag, Throwable tr) {
        return w(tag, trace(""), tr);
    }

    public static String W(String tag, String msg, Throwable tr) {
        return w(tag, trace(msg), tr);
    }

    public static String e(String tag, String msg) {
        Log.e(tag, msg);
        return line(tag, msg, null);
    }

    public static String e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        return line(tag, msg, tr);
    }

    public static String E(String tag, String msg) {
        return e(tag, trace(msg));
    }

    public static String E(String tag, String msg, Throwable tr) {
        return e(tag, trace(msg), tr);
    }
}
