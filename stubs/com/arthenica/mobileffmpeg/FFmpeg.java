// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (no registry serves a usable build).
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs FFmpeg commands. No FFmpeg program is at hand here, so every run ends at once with
 * {@link Config#RETURN_CODE_FAILURE}, told on the main thread as the library tells its results.
 */
public final class FFmpeg {
    private static final AtomicLong EXECUTION_ID = new AtomicLong(3000);

    private FFmpeg() {
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        return executeAsync(command.trim().split("\\s+"), callback);
    }

    public static long executeAsync(String[] arguments, final ExecuteCallback callback) {
        final long executionId = EXECUTION_ID.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.apply(executionId, Config.RETURN_CODE_FAILURE);
            }
        });
        return executionId;
    }
}
