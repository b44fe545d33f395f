// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Logs of the video player.
 */
public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    /**
     * Always logs in this stub, unlike the library, which logs only after Debuger.enable().
     */
    public static void printfLog(String log) {
        Log.i(TAG, log);
    }

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
