// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.Renderer (no registry serves that API).
package com.google.android.exoplayer2;

/**
 * Renders one kind of track.
 */
public interface Renderer {
    /** One of the track types in {@link C}. */
    int getTrackType();
}
