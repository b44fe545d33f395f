// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.PlaybackParameters (no registry serves that API).
package com.google.android.exoplayer2;

/**
 * Speed and pitch of playback, passed to {@link ExoPlayer.EventListener}.
 */
public final class PlaybackParameters {
}
