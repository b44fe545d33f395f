package com.calsazo.calsazo.audio.callback;

/**
 * Told just before a player leaves the audio for its video, so the audio can be paused.
 */
public interface PlaybackCallback {
    /**
     * Runs before the switch to video, not after it.
     */
    void onNavigate();
}
