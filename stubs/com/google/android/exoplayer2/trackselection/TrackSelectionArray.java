// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.trackselection.TrackSelectionArray (no registry serves that API).
package com.google.android.exoplayer2.trackselection;

/**
 * The selection of each renderer, by renderer index; null where a renderer has none.
 */
public final class TrackSelectionArray {
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
    }

    public TrackSelection get(int index) {
        return trackSelections[index];
    }
}
