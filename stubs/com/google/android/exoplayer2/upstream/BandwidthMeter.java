// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.BandwidthMeter (no registry serves that API).
package com.google.android.exoplayer2.upstream;

/**
 * Estimates the bandwidth of the network.
 */
public interface BandwidthMeter {
}
