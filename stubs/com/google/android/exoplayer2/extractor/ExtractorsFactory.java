// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.extractor.ExtractorsFactory (no registry serves that API).
package com.google.android.exoplayer2.extractor;

/**
 * Chooses the container readers of an ExtractorMediaSource; in the stand-in the platform's
 * MediaPlayer reads the container.
 */
public interface ExtractorsFactory {
}
