// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (no registry serves that API).
package com.google.android.exoplayer2.upstream;

/**
 * The default bandwidth meter; the platform player of the stand-in measures its own loading.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter {
}
