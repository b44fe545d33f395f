package com.calsazo.calsazo.audio.callback;

/**
 * Told when the playing audio has been collected or uncollected.
 */
public interface CollectCallback {
    /**
     * collected is the new state: true when collected, false when uncollected.
     */
    void onCollectChanged(boolean collected);
}
