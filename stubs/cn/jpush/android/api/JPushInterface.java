// Stand-in for the JPush SDK cn.jpush.android.api.JPushInterface, which no registry serves.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The push entry point. No push server is reachable, so the device never gets a registration id.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /** The id the push server gave this device; empty until it registers. */
    public static String getRegistrationID(Context context) {
        // Always empty here; JPush gives the id once registered.
        return "";
    }

    /** Turns push delivery back on; nothing is delivered here. */
    public static void resumePush(Context context) {
    }

    /** Turns push delivery off; nothing is delivered here. */
    public static void stopPush(Context context) {
    }

    /** Reports that the user opened the notification msgId. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.d(TAG, "opened " + msgId + " rom " + romType);
    }
}
