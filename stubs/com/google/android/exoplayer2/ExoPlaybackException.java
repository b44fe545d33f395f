// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.ExoPlaybackException (no registry serves that API).
package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * A playback failure, with the kind of fault in {@link #type}.
 */
public final class ExoPlaybackException extends Exception {
    /** The media could not be loaded or read. */
    public static final int TYPE_SOURCE = 0;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause.getMessage(), cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }
}
