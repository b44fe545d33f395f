// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.source.TrackGroupArray (no registry serves that API).
package com.google.android.exoplayer2.source;

/**
 * The track groups of a source, passed to listeners and load controls.
 */
public final class TrackGroupArray {
}
