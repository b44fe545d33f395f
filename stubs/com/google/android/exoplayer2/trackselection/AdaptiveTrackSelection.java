// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection (no registry serves that API).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * A selection that follows the measured bandwidth.
 */
public final class AdaptiveTrackSelection implements TrackSelection {

    private AdaptiveTrackSelection() {
    }

    /**
     * Makes adaptive selections that follow the given meter.
     */
    public static final class Factory implements TrackSelection.Factory {
        /**
         * The meter is ignored here, unlike ExoPlayer.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
