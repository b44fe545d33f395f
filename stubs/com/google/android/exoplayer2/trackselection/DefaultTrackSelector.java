// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.trackselection.DefaultTrackSelector (no registry serves that API).
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses tracks with the given selection factory; the platform player of the stand-in plays
 * the default tracks.
 */
public class DefaultTrackSelector extends TrackSelector {
    /**
     * The factory is ignored here.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
