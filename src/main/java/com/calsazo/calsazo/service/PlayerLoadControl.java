/*
 * Implements ExoPlayer's LoadControl with a fixed buffering policy. Loading continues below a
 * minimum buffered duration, may continue between the minimum and the maximum while the allocator
 * is under its byte target, and stops above the maximum. Playback starts once a smaller duration
 * is buffered, and a larger one after a rebuffer. The byte target is the sum of the default buffer
 * sizes of the selected tracks, and the public static loadingEnabled flag can veto loading for
 * every instance.
 */
package com.calsazo.calsazo.service;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

public class PlayerLoadControl implements LoadControl {
    /**
     * These are passed to parameters named in milliseconds (the two buffer bounds after division
     * by 1000), and each is then multiplied by 1000.
     */
    public static final int MIN_BUFFER_US = 15000000;
    public static final int MAX_BUFFER_US = 30000000;
    /**
     * BUFFER_FOR_PLAYBACK_US and BUFFER_AFTER_REBUFFER_US go in unchanged as millisecond values,
     * so they become 2,500,000 and 5,000,000 microseconds, that is 2.5 s and 5 s.
     */
    public static final int BUFFER_FOR_PLAYBACK_US = 2500;
    public static final int BUFFER_AFTER_REBUFFER_US = 5000;
    /**
     * Shared by all instances. When it is false, shouldContinueLoading returns false but still
     * updates isLoading and the priority task manager.
     */
    public static boolean loadingEnabled = true;

    private final DefaultAllocator allocator;
    private final long maxBufferUs;
    private final long minBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;
    private final PriorityTaskManager priorityTaskManager;

    private static final int STATE_HIGH = 0;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_LOW = 2;


    private int targetBufferBytes;
    /**
     * Kept between calls to give the NORMAL band its hysteresis.
     */
    private boolean isLoading;

    public PlayerLoadControl() {
        // The allocator trims on reset and hands out 65536-byte segments.
        this(new DefaultAllocator(true, 65536));
    }

    public PlayerLoadControl(DefaultAllocator allocator) {
        this(allocator, MIN_BUFFER_US / 1000, MAX_BUFFER_US / 1000, BUFFER_FOR_PLAYBACK_US, BUFFER_AFTER_REBUFFER_US);
    }

    public PlayerLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                             long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
        this(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, null);
    }

    public PlayerLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                             long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs,
                             PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        // Multiplying by 1000L widens the value to long, so large millisecond values do not
        // overflow int.
        this.minBufferUs = minBufferMs * 1000L;
        this.maxBufferUs = maxBufferMs * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        this.priorityTaskManager = priorityTaskManager;
    }

    @Override
    public void onPrepared() {
        resetState(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
                                 TrackSelectionArray trackSelections) {
        targetBufferBytes = 0;
        // Index i pairs each renderer with its track selection; a null selection means that
        // renderer adds nothing to the byte target.
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelections.get(i) != null) {
                targetBufferBytes += Util.getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        allocator.setTargetBufferSize(targetBufferBytes);
    }

    @Override
    public void onStopped() {
        resetState(true);
    }

    @Override
    public void onReleased() {
        resetState(true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering) {
        long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        // A non-positive threshold starts playback at once. Otherwise, after a rebuffer for
        // example, 4,000,000 us buffered is not enough but 5,000,000 us is.
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs) {
        int bufferState = getBufferState(bufferedDurationUs);
        boolean targetBufferReached = allocator.getTotalBytesAllocated() >= targetBufferBytes;
        boolean wasLoading = isLoading;
        // With the defaults, loading runs below 15 s buffered and stops above 30 s. In between, it
        // keeps going only if it was already loading and the allocator is under targetBufferBytes.
        // So once loading stops at 30 s, it resumes only after the buffer drops under 15 s.
        isLoading = bufferState == STATE_LOW || (bufferState == STATE_NORMAL && isLoading && !targetBufferReached);
        if (priorityTaskManager != null && isLoading != wasLoading) {
            if (isLoading) priorityTaskManager.add(C.PRIORITY_PLAYBACK);
            else priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }
        return isLoading && loadingEnabled;
    }


    private int getBufferState(long bufferedDurationUs) {
        // Both bounds are strict, so exactly 15 s or exactly 30 s counts as NORMAL.
        return bufferedDurationUs > maxBufferUs ? STATE_HIGH : (bufferedDurationUs < minBufferUs ? STATE_LOW : STATE_NORMAL);
    }

    private void resetState(boolean resetAllocator) {
        targetBufferBytes = 0;
        // PRIORITY_PLAYBACK is removed only if it was added, which keeps add and remove calls
        // paired.
        if (priorityTaskManager != null && isLoading) priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        isLoading = false;
        if (resetAllocator) allocator.reset();
    }
}
