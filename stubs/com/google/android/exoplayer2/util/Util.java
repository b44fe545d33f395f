// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.util.Util (no registry serves that API).
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.C;

import java.util.Formatter;

/**
 * Helpers of the player: time text and buffer sizes.
 */
public final class Util {
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;

    private Util() {
    }

    /**
     * Writes a time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on, into the cleared
     * builder and returns it; an unknown time counts as 0.
     */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * The buffer size to aim for when a renderer of the given track type plays.
     */
    public static int getDefaultBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                return 54 * BUFFER_SEGMENT_SIZE;
            case C.TRACK_TYPE_VIDEO:
                return 200 * BUFFER_SEGMENT_SIZE;
            default:
                return 2 * BUFFER_SEGMENT_SIZE;
        }
    }
}
