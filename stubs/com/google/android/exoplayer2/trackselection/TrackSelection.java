// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.trackselection.TrackSelection (no registry serves that API).
package com.google.android.exoplayer2.trackselection;

/**
 * The tracks chosen for one renderer.
 */
public interface TrackSelection {

    /**
     * Makes track selections; handed to a DefaultTrackSelector.
     */
    interface Factory {
    }
}
