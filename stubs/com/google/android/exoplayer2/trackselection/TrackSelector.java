// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.trackselection.TrackSelector (no registry serves that API).
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses the tracks a player renders.
 */
public abstract class TrackSelector {
}
