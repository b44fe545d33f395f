// Stand-in for Tencent MTA analytics (com.tencent.stat.StatService), which no registry serves.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Records the app's custom analytics events in the log; nothing is sent anywhere.
 */
public class StatService {

    private static final String TAG = "StatService";

    /** Records a one-off event with its properties. */
    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "event " + event + " " + properties);
    }

    /** Records the start of a timed event. */
    public static void trackCustomBeginKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "begin " + event + " " + properties);
    }

    /** Records the end of a timed event. */
    public static void trackCustomEndKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "end " + event + " " + properties);
    }
}
