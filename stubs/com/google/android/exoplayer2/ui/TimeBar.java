// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.ui.TimeBar (no registry serves that API).
package com.google.android.exoplayer2.ui;

/**
 * A bar of playback progress that the user can drag.
 */
public interface TimeBar {

    /**
     * Told when the user starts, moves and ends a drag of the bar.
     */
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void setListener(OnScrubListener listener);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);
}
