// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.Timeline (no registry serves that API).
package com.google.android.exoplayer2;

/**
 * The structure of the media being played, passed to {@link ExoPlayer.EventListener}.
 */
public abstract class Timeline {
}
