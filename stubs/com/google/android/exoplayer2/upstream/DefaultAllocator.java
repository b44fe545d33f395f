// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.DefaultAllocator (no registry serves that API).
package com.google.android.exoplayer2.upstream;

/**
 * Hands out buffer memory against a target that a LoadControl sets. In the stand-in the platform
 * player buffers by itself, so nothing is ever handed out.
 */
public final class DefaultAllocator implements Allocator {

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }

    /**
     * The target is ignored here.
     */
    public void setTargetBufferSize(int targetBufferSize) {
    }

    @Override
    public int getTotalBytesAllocated() {
        return 0;
    }

    public void reset() {
    }
}
