// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.ui.PlaybackControlView (no registry serves that API).
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds the dispatcher through which playback controls act on a player.
 */
public final class PlaybackControlView {

    /**
     * Carries out play, pause and seek requests on a player.
     */
    public interface ControlDispatcher {
        boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady);

        boolean dispatchSeekTo(ExoPlayer player, int windowIndex, long positionMs);
    }

    /** Passes each request straight on to the player. */
    public static final ControlDispatcher DEFAULT_CONTROL_DISPATCHER = new ControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady) {
            player.setPlayWhenReady(playWhenReady);
            return true;
        }

        @Override
        public boolean dispatchSeekTo(ExoPlayer player, int windowIndex, long positionMs) {
            player.seekTo(windowIndex, positionMs);
            return true;
        }
    };

    /**
     * Cannot be made here, unlike ExoPlayer, where this class is the control view.
     */
    private PlaybackControlView() {
    }
}
