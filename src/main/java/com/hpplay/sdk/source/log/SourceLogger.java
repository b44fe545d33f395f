/*
 * Provides a static logging facade. Each call formats its tag, message and optional Throwable
 * through the matching LeLog method, then hands the returned string to one shared
 * CastLogDispatcher with a numeric priority. The priorities 2 to 6 match android.util.Log's
 * VERBOSE, DEBUG, INFO, WARN and ERROR. Lifecycle calls (start, flush, stop, release) and log
 * upload or query are passed straight to the same dispatcher, so all callers share its state.
 */
package com.hpplay.sdk.source.log;

import android.content.Context;

import com.hpplay.common.log.UploadLogCallback;
import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.api.IUploadLogQueryListener;

public class SourceLogger {
    /**
     * Created when the class loads; every static method here goes through this single instance.
     */
    private static CastLogDispatcher dispatcher = new CastLogDispatcher();

    public SourceLogger() {
    }

    public static void start() {
        dispatcher.start();
    }

    public static void flush() {
        dispatcher.flush();
    }

    public static void stop() {
        dispatcher.stop();
    }

    public static void release() {
        dispatcher.release();
    }

    /**
     * Priority 2 corresponds to Log.VERBOSE; the level passed on is fixed by which method is
     * called, not taken from LeLog's output.
     */
    public static void verbose(String tag, String msg) {
        String logMsg = LeLog.v(tag, msg);
        dispatcher.onCastLog(2, logMsg);
    }

    /**
     * The Trace variants differ only in calling LeLog's uppercase methods; the priority passed to
     * the dispatcher is the same as for the plain variant.
     */
    public static void verboseTrace(String tag, String msg) {
        String logMsg = LeLog.V(tag, msg);
        dispatcher.onCastLog(2, logMsg);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.v(tag, msg, tr);
        dispatcher.onCastLog(2, logMsg);
    }

    public static void verboseTrace(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.V(tag, msg, tr);
        dispatcher.onCastLog(2, logMsg);
    }

    /**
     * Priority 3 corresponds to Log.DEBUG.
     */
    public static void debug(String tag, String msg) {
        String logMsg = LeLog.d(tag, msg);
        dispatcher.onCastLog(3, logMsg);
    }

    public static void debugTrace(String tag, String msg) {
        String logMsg = LeLog.D(tag, msg);
        dispatcher.onCastLog(3, logMsg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.d(tag, msg, tr);
        dispatcher.onCastLog(3, logMsg);
    }

    public static void debugTrace(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.D(tag, msg, tr);
        dispatcher.onCastLog(3, logMsg);
    }

    /**
     * Priority 4 corresponds to Log.INFO.
     */
    public static void info(String tag, String msg) {
        String logMsg = LeLog.i(tag, msg);
        dispatcher.onCastLog(4, logMsg);
    }

    public static void infoTrace(String tag, String msg) {
        String logMsg = LeLog.I(tag, msg);
        dispatcher.onCastLog(4, logMsg);
    }

    public static void info(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.i(tag, msg, tr);
        dispatcher.onCastLog(4, logMsg);
    }

    public static void infoTrace(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.I(tag, msg, tr);
        dispatcher.onCastLog(4, logMsg);
    }

    /**
     * Priority 5 corresponds to Log.WARN; the overloads below also accept a Throwable with no
     * message.
     */
    public static void warn(String tag, String msg) {
        String logMsg = LeLog.w(tag, msg);
        dispatcher.onCastLog(5, logMsg);
    }

    public static void warnTrace(String tag, String msg) {
        String logMsg = LeLog.W(tag, msg);
        dispatcher.onCastLog(5, logMsg);
    }

    public static void warn(String tag, Throwable tr) {
        String logMsg = LeLog.w(tag, tr);
        dispatcher.onCastLog(5, logMsg);
    }

    public static void warnTrace(String tag, Throwable tr) {
        String logMsg = LeLog.W(tag, tr);
        dispatcher.onCastLog(5, logMsg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.w(tag, msg, tr);
        dispatcher.onCastLog(5, logMsg);
    }

    public static void warnTrace(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.W(tag, msg, tr);
        dispatcher.onCastLog(5, logMsg);
    }

    /**
     * Priority 6 corresponds to Log.ERROR.
     */
    public static void error(String tag, String msg) {
        String logMsg = LeLog.e(tag, msg);
        dispatcher.onCastLog(6, logMsg);
    }

    public static void errorTrace(String tag, String msg) {
        String logMsg = LeLog.E(tag, msg);
        dispatcher.onCastLog(6, logMsg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.e(tag, msg, tr);
        dispatcher.onCastLog(6, logMsg);
    }

    public static void errorTrace(String tag, String msg, Throwable tr) {
        String logMsg = LeLog.E(tag, msg, tr);
        dispatcher.onCastLog(6, logMsg);
    }

    /**
     * Passes the credentials, file name prefix, device id, target URL and callback unchanged; any
     * upload work and the callback's results come from the dispatcher.
     */
    public static void uploadLog(Context context, String apikey, String apiPwd, String fileNamePrefix, String deviceId, String url, UploadLogCallback callback) {
        dispatcher.uploadLog(context, apikey, apiPwd, fileNamePrefix, deviceId, url, callback);
    }

    public static void queryUploadLog(Context context, IUploadLogQueryListener listener) {
        dispatcher.queryUploadLog(context, listener);
    }
}
