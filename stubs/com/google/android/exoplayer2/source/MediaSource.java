// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.source.MediaSource (no registry serves that API).
package com.google.android.exoplayer2.source;

/**
 * Media that a player can prepare.
 */
public interface MediaSource {
}
