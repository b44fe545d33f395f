// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.Allocator (no registry serves that API).
package com.google.android.exoplayer2.upstream;

/**
 * Hands out the buffer memory of a player's loading.
 */
public interface Allocator {
    /** Bytes handed out and not yet given back. */
    int getTotalBytesAllocated();
}
