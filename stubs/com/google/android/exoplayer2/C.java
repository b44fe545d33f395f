// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.C (no registry serves that API).
package com.google.android.exoplayer2;

/**
 * Constants shared by the player stand-in.
 */
public final class C {
    /** Priority of playback loading in a PriorityTaskManager. */
    public static final int PRIORITY_PLAYBACK = 0;
    /** A time or duration that is not known yet. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** A length that is not known. */
    public static final int LENGTH_UNSET = -1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;

    private C() {
    }
}
