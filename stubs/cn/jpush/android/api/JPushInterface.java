// Stand-in for the JPush SDK cn.jpush.android.api.JPushInterface, which no registry serves.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The push entry point. No push server is reachable, so the device never gets a registration id.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean stopped;

    /** The id the push server gave this device; empty until it registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Turns push delivery back on. */
    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Turns push delivery off. */
    public static void stopPush(Context context) {
        stopped = true;
    }

    /** Reports that the user opened the notification msgId. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.d(TAG, "opened " + msgId + " rom " + romType);
    }
}
