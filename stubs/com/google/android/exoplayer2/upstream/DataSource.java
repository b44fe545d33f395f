// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.DataSource (no registry serves that API).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * A source of media data that is opened for a DataSpec.
 */
public interface DataSource {

    /**
     * Makes data sources.
     */
    interface Factory {
        DataSource createDataSource();
    }

    /**
     * Opens the data and returns its length, or C.LENGTH_UNSET when it is not known.
     */
    long open(DataSpec dataSpec) throws IOException;

    /** The URI opened, or null when nothing is open. */
    Uri getUri();

    /**
     * There is no read method here, unlike ExoPlayer.
     */
    void close() throws IOException;
}
