// Stand-in for the Lebo casting SDK's com.hpplay.sdk.source.log.CastLogDispatcher, a vendor library that no registry serves.
package com.hpplay.sdk.source.log;

import android.content.Context;
import android.util.Log;

import com.hpplay.common.log.UploadLogCallback;
import com.hpplay.sdk.source.api.IUploadLogQueryListener;

/**
 * Sends the SDK's log lines to a LogWriter thread while started. No log server is reachable, so nothing is
 * uploaded.
 */
class CastLogDispatcher {

    private static final String TAG = "CastLogDispatcher";
    private LogWriter writer;

    synchronized void start() {
        if (writer == null) {
            writer = new LogWriter();
            writer.start();
        }
    }

    synchronized void flush() {
        if (writer != null) {
            writer.markMemoryFlushStart();
        }
    }

    synchronized void stop() {
        if (writer != null) {
            writer.stopWriting();
        }
    }

    synchronized void release() {
        stop();
        writer = null;
    }

    /** Writes one log line at an android.util.Log level while started. */
    synchronized void onCastLog(int level, String message) {
        if (writer != null) {
            writer.writeLog(message);
        }
    }

    void uploadLog(Context context, String apiKey, String apiPwd, String fileNamePrefix, String deviceId, String url,
                   UploadLogCallback callback) {
        Log.w(TAG, "log upload to " + url + " is not available");
    }

    void queryUploadLog(Context context, IUploadLogQueryListener listener) {
        listener.onQueryResult(false);
    }
}
