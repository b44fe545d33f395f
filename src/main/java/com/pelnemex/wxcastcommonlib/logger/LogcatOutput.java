/*
 * Forwards each LogOutput level straight to the matching android.util.Log call, with no file
 * output and no formatting. LogSettings uses this output when no other printer has been set.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.util.Log;

/**
 * 封装安卓系统log打印
 */
public final class LogcatOutput implements LogOutput {

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }


}
