// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (no registry serves that API).
package com.google.android.exoplayer2.extractor;

/**
 * All the container formats the platform player reads.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
