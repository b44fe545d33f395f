// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.DefaultAllocator (no registry serves that API).
package com.google.android.exoplayer2.upstream;

/**
 * Keeps count of the buffer memory handed out in units of a fixed size, against a target that a
 * LoadControl sets. In the stand-in the platform player buffers by itself, so nothing is handed
 * out and the count stays at zero.
 */
public final class DefaultAllocator implements Allocator {
    private final boolean trimOnReset;
    private final int individualAllocationSize;
    private int targetBufferSize;
    private int allocatedCount;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        this.targetBufferSize = targetBufferSize;
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationSize;
    }

    public synchronized void reset() {
        if (trimOnReset) {
            setTargetBufferSize(0);
        }
    }
}
