// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.DataSpec (no registry serves that API).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/**
 * Which data a DataSource is to open.
 */
public final class DataSpec {
    public final Uri uri;

    /**
     * Holds only the URI, unlike ExoPlayer.
     */
    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
