/*
 * Calls PlayerLoadControl's start and loading checks directly with buffered durations in
 * microseconds, with no player involved. The last test gives the control a minimum and a maximum
 * buffer. It shows that loading starts only below the minimum and then goes on until the maximum.
 */
package com.calsazo.calsazo.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import org.junit.Test;

/**
 * The player's buffering policy: when playback may start, and when loading goes on.
 */
public class PlayerLoadControlTest {

    @Test
    public void playbackStartsAfterItsBufferAndLongerAfterARebuffer() {
        PlayerLoadControl control = new PlayerLoadControl();
        // 2.0 s of buffer is below the 2.5 s needed to start; after a rebuffer, 4 s is still short
        // of 5 s.
        assertFalse(control.shouldStartPlayback(2_000_000L, false));
        assertTrue(control.shouldStartPlayback(2_500_000L, false));
        assertFalse(control.shouldStartPlayback(4_000_000L, true));
        assertTrue(control.shouldStartPlayback(5_000_000L, true));
    }

    @Test
    public void theDefaultControlStopsLoadingAboveThirtySeconds() {
        PlayerLoadControl control = new PlayerLoadControl();
        // The no-argument control keeps loading at 10 s and stops at 31 s, which is above 30 s.
        assertTrue(control.shouldContinueLoading(10_000_000L));
        assertFalse(control.shouldContinueLoading(31_000_000L));
    }

    @Test
    public void loadingStartsBelowTheMinimumAndKeepsOnUntilTheMaximum() {
        // Buffers in milliseconds: 15000 minimum and 30000 maximum, then 2500 and 5000 to start
        // playback, as in the first test.
        PlayerLoadControl control = new PlayerLoadControl(new DefaultAllocator(true, 65536), 15000, 30000, 2500, 5000);
        Renderer audioRenderer = new Renderer() {
            @Override
            public int getTrackType() {
                return C.TRACK_TYPE_AUDIO;
            }
        };
        control.onTracksSelected(new Renderer[]{audioRenderer}, new TrackGroupArray(),
                new TrackSelectionArray(new TrackSelection() {
                }));

        // While not yet loading, 20 s is above the 15 s minimum, so loading does not start.
        assertFalse(control.shouldContinueLoading(20_000_000L));
        assertTrue(control.shouldContinueLoading(10_000_000L));
        // Once started at 10 s, loading goes on at 20 s and stops above 30 s. It then stays
        // stopped at 20 s until the buffer drops below the minimum again.
        assertTrue(control.shouldContinueLoading(20_000_000L));
        assertFalse(control.shouldContinueLoading(31_000_000L));
        assertFalse(control.shouldContinueLoading(20_000_000L));
    }
}
